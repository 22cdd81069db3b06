// Stand-in for ExoPlayer's PlaybackInfo: a playback state and the position it was set at.
package com.google.android.exoplayer2;

public final class PlaybackInfo {
    public final int playbackState;
    public final long positionMs;

    public PlaybackInfo(int playbackState, long positionMs) {
        this.playbackState = playbackState;
        this.positionMs = positionMs;
    }
}
