// Stand-in for ExoPlayer's AnalyticsCollector and its factory: collects nothing.
package com.google.android.exoplayer2.analytics;

public class AnalyticsCollector implements c.f.b.b.d1.z {
    public static class Factory {
        public AnalyticsCollector createAnalyticsCollector() {
            return new AnalyticsCollector();
        }
    }

    public void resetForNewMediaSource() {
    }
}
