// Stand-in for ExoPlayer's BandwidthMeter: type only.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
