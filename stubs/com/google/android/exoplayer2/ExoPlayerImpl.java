// Stand-in for ExoPlayer's ExoPlayerImpl: keeps play state and position and tells the listeners; nothing is decoded.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

public class ExoPlayerImpl {
    public ExoPlaybackException playbackError;
    public boolean hasPendingPrepare;
    public int pendingOperationAcks;
    public final ExoPlayerImplInternal internalPlayer;
    public final CopyOnWriteArrayList<BasePlayer.ListenerHolder> listeners = new CopyOnWriteArrayList<>();
    private PlaybackInfo info = new PlaybackInfo(1, 0);
    private long since = SystemClock.elapsedRealtime();
    boolean playWhenReady;

    public ExoPlayerImpl(Looper looper) {
        internalPlayer = new ExoPlayerImplInternal(new Handler(looper, this::handle));
    }

    private boolean handle(Message message) {
        if (message.what == 0) {
            // Nothing to load, so a prepared source is ready at once.
            hasPendingPrepare = false;
            updatePlaybackInfo(new PlaybackInfo(3, position()), false, 0, 0, false);
        }
        return true;
    }

    /** The playback position; it runs on while ready and set to play. */
    long position() {
        boolean running = playWhenReady && info.playbackState == 3;
        return info.positionMs + (running ? SystemClock.elapsedRealtime() - since : 0);
    }

    public PlaybackInfo getResetPlaybackInfo(boolean resetPosition, boolean resetState, int playbackState) {
        return new PlaybackInfo(playbackState, resetPosition ? 0 : position());
    }

    /**
     * Calls onPlayerStateChanged on every update and ignores the discontinuity, reason and seek
     * arguments; ExoPlayer calls it only when the play flag or state changes, and reports
     * discontinuities and processed seeks.
     */
    public void updatePlaybackInfo(PlaybackInfo playbackInfo, boolean positionDiscontinuity, int discontinuityReason, int operationAcks, boolean seekProcessed) {
        pendingOperationAcks -= operationAcks;
        info = playbackInfo;
        since = SystemClock.elapsedRealtime();
        for (BasePlayer.ListenerHolder holder : listeners) {
            holder.listener.onPlayerStateChanged(playWhenReady, info.playbackState);
        }
    }

    void setPlayWhenReady(boolean play) {
        if (play != playWhenReady) {
            PlaybackInfo now = new PlaybackInfo(info.playbackState, position());
            playWhenReady = play;
            updatePlaybackInfo(now, false, 0, 0, false);
        }
    }

    /**
     * Sets the position without telling listeners; ExoPlayer reports a seek to them.
     */
    void seekTo(long positionMs) {
        info = new PlaybackInfo(info.playbackState, positionMs);
        since = SystemClock.elapsedRealtime();
    }

    /** Stops; the position goes back to 0 when reset. */
    void stop(boolean reset) {
        internalPlayer.handler.handler.removeMessages(0);
        updatePlaybackInfo(new PlaybackInfo(1, reset ? 0 : position()), false, 0, 0, false);
    }
}
