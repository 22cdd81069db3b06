// Stand-in for ExoPlayer's DashMediaSource (DASH): its factory gives a plain source of the uri.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import c.f.b.b.h1.k;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

public final class DashMediaSource {
    public static final class Factory {
        private final k.a_2 dataSourceFactory;

        public Factory(k.a_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public MediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource(uri, dataSourceFactory, new DefaultExtractorsFactory(), new c.f.b.b.h1.u(), null, 1024 * 1024, null);
        }
    }
}
