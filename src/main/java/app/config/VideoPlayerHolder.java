/*
 * Plays one media URI at a time in a PlayerView, with ad insertion. play releases the held player,
 * builds a new SimpleExoPlayer on the main thread, hands it to the ads loader and wires control
 * visibility to the caller's listener. It then wraps the content source from buildMediaSource in
 * an AdsMediaSource and prepares the player by driving its internal fields directly. A listener
 * added last shows the progress bar while the player is in state 2.
 */
package app.config;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioFocusManager;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import status.saver.whatsapp.R;

/**
 * Holds a single player at a time and builds media sources. Ad media URIs go through the same
 * factory.
 */
public class VideoPlayerHolder implements AdsMediaSource.MediaSourceFactory, PlayerControlView.VisibilityListener {

    /**
     * The player from the latest play call, or null once a caller releases it; play releases any
     * previous one first.
     */
    public SimpleExoPlayer player;
    /**
     * Seek target in milliseconds applied by every play call.
     */
    public long positionMs;
    /**
     * Progress bar from the latest play call.
     */
    public ProgressBar prg;
    /**
     * Source of bytes for every media source built here, tagged with a user agent from the
     * app_name string.
     */
    public final DataSource.Factory dataSourceFactory;
    /**
     * Receives each newly built player through nextPlayer before it is prepared.
     */
    public final ImaAdsLoader adsLoader;


    @Override
    public MediaSource createMediaSource(Uri uri) {
        // Throws IllegalStateException on an unrecognised type, just as content URIs do.
        return buildMediaSource(uri);
    }

    /**
     * Type codes 0, 1 and 2 build DASH, SmoothStreaming and HLS sources, and 3 builds a
     * progressive source. Any other code throws IllegalStateException.
     */
    public final MediaSource buildMediaSource(Uri uri) {
        // Util.inferContentType looks at the URI's file extension, so a local file such as
        // clip.mp4 gets code 3.
        int type = Util.inferContentType(uri);
        switch (type) {
            case 0:
                return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case 1:
                return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case 2:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case 3:
                // The two nulls are the custom cache key and tag; 1024*1024 = 1,048,576 bytes is
                // the interval between continue-loading checks.
                return new ProgressiveMediaSource(uri, dataSourceFactory, new DefaultExtractorsFactory(),
                        new DefaultLoadErrorHandlingPolicy(), null, 1024*1024, null);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }


    // Content types handled here: DASH, HLS and other, not Smooth Streaming.
    public int[] getSupportedTypes() {
        return new int[]{0, 2, 3};
    }
    public interface VisibilityListener {
        public void onVisibilityChanged(boolean visible);
    }


    /**
     * Must be called on the main thread, as the checkState calls below throw IllegalStateException
     * otherwise; by then the previous player is already released.
     */
    public void play(final Context ctx, PlayerView playerView, ProgressBar prg, String contentUrl, boolean playWhenReady, final VisibilityListener visibilityListener) {
        this.prg = prg;
        if (player != null) {
            // The released player stays in the field until the new one overwrites it below.
            player.release();
        }
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(ctx);
        DefaultLoadControl loadControl = new DefaultLoadControl();

        // One bandwidth meter is shared and built on first use.
        BandwidthMeter bandwidthMeter;
        // Locking the factory class keeps concurrent calls from building two meters.
        synchronized (ExoPlayerFactory.class) {
            if (ExoPlayerFactory.singletonBandwidthMeter == null) {
                DefaultBandwidthMeter.Builder meterBuilder = new DefaultBandwidthMeter.Builder(ctx);
                ExoPlayerFactory.singletonBandwidthMeter = new DefaultBandwidthMeter(meterBuilder.context,
                        meterBuilder.initialBitrateEstimates, meterBuilder.slidingWindowMaxWeight, meterBuilder.clock, false);
            }
            bandwidthMeter = ExoPlayerFactory.singletonBandwidthMeter;
        }
        // The player runs on the calling thread's looper, or the main one if the thread has none.
        Looper looper = Looper.myLooper();

        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        AnalyticsCollector.Factory analyticsCollectorFactory = new AnalyticsCollector.Factory();
        player = new SimpleExoPlayer(ctx, renderersFactory,
                trackSelector, loadControl, null, bandwidthMeter, analyticsCollectorFactory, looper);

        // Hand the new player to the ads loader; both must live on the main thread.
        Assertions.checkState(Looper.getMainLooper() == Looper.myLooper());
        Assertions.checkState(player.getApplicationLooper() == Looper.getMainLooper());
        adsLoader.nextPlayer = player;

        playerView.setPlayer(player);
        // Control visibility arrives as a View constant; the caller gets true only for VISIBLE, so
        // INVISIBLE and GONE both mean hidden.
        playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                visibilityListener.onVisibilityChanged(visibility == View.VISIBLE);
                Log.d("onVisibilityChange", "" + visibility);


            }
        });


        MediaSource contentMediaSource = buildMediaSource(Uri.parse(contentUrl));

        // The wrapper gets this holder as the factory for ad media and playerView as the view
        // provider for ad UI.
        BaseMediaSource mediaSourceWithAds = new AdsMediaSource(
                contentMediaSource,
                this,
                adsLoader,
                playerView);


        Log.e("contentUrl",""+contentUrl);
        // The seek happens before any source is attached. positionMs is where the viewer was
        // paused, 0 before that.
        player.seekTo(player.getCurrentWindowIndex(),positionMs);

        // Prepare the player with the new source.
        player.verifyApplicationThread();
        // A source left from an earlier prepare stops reporting to the analytics collector, which
        // is reset, before the new one takes its place.
        MediaSource previousSource = player.mediaSource;
        if (previousSource != null) {
            previousSource.removeEventListener(player.analyticsCollector);
            player.analyticsCollector.resetForNewMediaSource();
        }
        // The player keeps the wrapper as its current source, and its event handler and analytics
        // collector now hear the wrapper's events.
        player.mediaSource = mediaSourceWithAds;
        mediaSourceWithAds.addEventListener(player.eventHandler, player.analyticsCollector);
        AudioFocusManager audioFocus = player.audioFocusManager;
        boolean currentPlayWhenReady = player.getPlayWhenReady();
        int playerCommand;
        // If playWhenReady is already true, any held audio focus (nonzero state) is abandoned and
        // the command is 1; otherwise it is -1. Both feed updatePlayWhenReady with the unchanged
        // playWhenReady.
        if (currentPlayWhenReady) {
            if (audioFocus.audioFocusState != 0) {
                audioFocus.abandonAudioFocus(true);
            }
            playerCommand = 1;
        } else {
            playerCommand = -1;
        }
        player.updatePlayWhenReady(player.getPlayWhenReady(), playerCommand);
        ExoPlayerImpl playerImpl = player.player;
        playerImpl.playbackError = null;
        PlaybackInfo playbackInfo = playerImpl.getResetPlaybackInfo(true, true, 2);
        // The pending-prepare flag and the ack counter are raised before the message is sent, so
        // they are already set whatever the internal thread does next.
        playerImpl.hasPendingPrepare = true;
        playerImpl.pendingOperationAcks++;
        playerImpl.internalPlayer.handler.handler.obtainMessage(0, 1, 1, mediaSourceWithAds).sendToTarget();
        playerImpl.updatePlaybackInfo(playbackInfo, false, 4, 1, false);

        // Applied after the prepare is queued, this decides whether playback starts by itself once
        // ready.
        player.setPlayWhenReady(playWhenReady);

        Player.EventListener eventListener = new Player.EventListener() {
            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.d("MediaCodecInfo", "onLoadingChanged: " + playWhenReady);
                // The progress bar is shown only while playbackState is 2 and hidden, not removed,
                // in every other state; prg here is the parameter passed to this call.
                prg.setVisibility(playbackState == 2 ? View.VISIBLE : View.INVISIBLE);

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Log.d("MediaCodecInfo", "onLoadingChanged: " + isLoading);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.d("MediaCodecInfo", "onLoadingChanged: " + error);

            }


            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }
        };
        player.verifyApplicationThread();
        // Registered on the inner player's listener list directly; each play call adds one only to
        // the newly built player.
        player.player.listeners.addIfAbsent(new BasePlayer.ListenerHolder(eventListener));


    }

    public VideoPlayerHolder(Context context) {
        // Built once per holder, so every player this holder plays shares one ads loader and one
        // data source factory.
        adsLoader = new ImaAdsLoader(context, Uri.parse(""));
        dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)));
    }


    @Override
    public void onVisibilityChange(int visibility) {
        // Only logs; the control visibility that callers see comes from the listener play sets on
        // the view.
        Log.d("onVisibilityChange", "" + visibility);
    }
}
