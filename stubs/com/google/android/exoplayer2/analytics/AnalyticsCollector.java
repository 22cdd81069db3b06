// Stand-in for ExoPlayer's AnalyticsCollector and its factory: collects nothing.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.MediaSourceEventListener;

public class AnalyticsCollector implements MediaSourceEventListener {
    public static class Factory {
        public AnalyticsCollector createAnalyticsCollector() {
            return new AnalyticsCollector();
        }
    }

    public void resetForNewMediaSource() {
    }
}
