// Stand-in for ExoPlayer's AdsMediaSource: wraps the content source; no ads are played.
package com.google.android.exoplayer2.source.ads;

import android.net.Uri;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

public class AdsMediaSource extends BaseMediaSource {
    /** For ad media. */
    public interface MediaSourceFactory {
        MediaSource createMediaSource(Uri uri);

        int[] getSupportedTypes();
    }

    public final MediaSource contentMediaSource;

    /**
     * Keeps only the content source; the ad factory, loader and view go unused.
     */
    public AdsMediaSource(MediaSource contentMediaSource, MediaSourceFactory adMediaSourceFactory, ImaAdsLoader adsLoader, ViewGroup adViewProvider) {
        this.contentMediaSource = contentMediaSource;
    }
}
