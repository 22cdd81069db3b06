// Stand-in for ExoPlayer's SsMediaSource (SmoothStreaming): its factory gives a plain source of the uri.
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import c.f.b.b.d1.a0;
import c.f.b.b.d1.x;
import c.f.b.b.h1.k;

public final class SsMediaSource {
    public static final class Factory {
        private final k.a_2 dataSourceFactory;

        public Factory(k.a_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /** createMediaSource */
        public x b(Uri uri) {
            return new a0(uri, dataSourceFactory, new c.f.b.b.z0.e_2(), new c.f.b.b.h1.u(), null, 1024 * 1024, null);
        }
    }
}
