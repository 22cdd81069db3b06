// Stand-in for ExoPlayer's SimpleExoPlayer: a plain player that keeps its media source, position and play state; no renderer or device is rebuilt.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioFocusManager;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class SimpleExoPlayer extends BasePlayer {
    public MediaSource mediaSource;
    public final AnalyticsCollector analyticsCollector;
    public final Handler eventHandler;
    public final AudioFocusManager audioFocusManager = new AudioFocusManager();
    public final ExoPlayerImpl player;
    private final Looper looper;

    /**
     * Only the looper and analytics factory are used; the renderers, track selector, load control,
     * DRM manager and bandwidth meter are ignored.
     */
    public SimpleExoPlayer(Context context, DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector, DefaultLoadControl loadControl, Object drmSessionManager,
              BandwidthMeter bandwidthMeter, AnalyticsCollector.Factory analyticsCollectorFactory, Looper looper) {
        this.looper = looper;
        this.eventHandler = new Handler(looper);
        this.player = new ExoPlayerImpl(looper);
        this.analyticsCollector = analyticsCollectorFactory.createAnalyticsCollector();
    }

    public void release() {
        player.stop(true);
        player.listeners.clear();
        audioFocusManager.abandonAudioFocus(true);
        mediaSource = null;
    }

    public long getCurrentPosition() {
        return player.position();
    }

    public void stop(boolean reset) {
        player.stop(reset);
        if (reset) {
            mediaSource = null;
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        updatePlayWhenReady(playWhenReady, 1);
    }

    public boolean getPlayWhenReady() {
        return player.playWhenReady;
    }

    /**
     * The window index is ignored; ExoPlayer throws for an index outside the timeline.
     */
    public void seekTo(int windowIndex, long positionMs) {
        player.seekTo(positionMs);
    }

    /** One window only. */
    public int getCurrentWindowIndex() {
        return 0;
    }

    public Looper getApplicationLooper() {
        return looper;
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** Player command -1 means do not play. */
    public void updatePlayWhenReady(boolean playWhenReady, int playerCommand) {
        player.setPlayWhenReady(playWhenReady && playerCommand != -1);
    }
}
