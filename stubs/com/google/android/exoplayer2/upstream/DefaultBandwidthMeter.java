// Stand-in for ExoPlayer's DefaultBandwidthMeter and its builder: nothing is measured.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.util.SparseArray;

public class DefaultBandwidthMeter implements BandwidthMeter {
    public static final class Builder {
        public final Context context;
        public final SparseArray<Long> initialBitrateEstimates = new SparseArray<>();
        public final int slidingWindowMaxWeight = 2000;
        public final java.time.Clock clock = java.time.Clock.systemUTC();

        public Builder(Context context) {
            this.context = context == null ? null : context.getApplicationContext();
        }
    }

    /**
     * Every argument is ignored and no bitrate estimate is kept.
     */
    public DefaultBandwidthMeter(Context context, SparseArray<Long> initialBitrateEstimates, int maxWeight, java.time.Clock clock, boolean resetOnNetworkTypeChange) {
    }
}
