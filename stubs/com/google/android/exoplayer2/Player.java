// Stand-in for ExoPlayer's Player and its event listener.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {
    /**
     * All methods are abstract here, so an implementer must define each one; in ExoPlayer each has
     * an empty default body.
     */
    interface EventListener {
        void onRepeatModeChanged(int repeatMode);

        /** States 1 idle, 2 buffering, 3 ready, 4 ended. */
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onLoadingChanged(boolean isLoading);

        void onPlayerError(ExoPlaybackException error);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        void onPositionDiscontinuity(int reason);

        void onSeekProcessed();

        void onTimelineChanged(Timeline timeline, Object manifest, int reason);

        void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
    }
}
