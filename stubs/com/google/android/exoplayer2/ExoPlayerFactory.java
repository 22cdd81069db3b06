// Stand-in for ExoPlayer's ExoPlayerFactory: the shared bandwidth meter, built on first use; the class is its lock.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class ExoPlayerFactory {
    public static BandwidthMeter singletonBandwidthMeter;
}
