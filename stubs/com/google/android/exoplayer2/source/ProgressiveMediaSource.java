// Stand-in for ExoPlayer's ProgressiveMediaSource: the uri to play.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

public class ProgressiveMediaSource extends BaseMediaSource {
    public final Uri uri;

    public ProgressiveMediaSource(Uri uri, c.f.b.b.h1.k.a_2 dataSourceFactory, DefaultExtractorsFactory extractorsFactory,
              c.f.b.b.h1.u loadableLoadErrorHandlingPolicy, String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag) {
        this.uri = uri;
    }
}
