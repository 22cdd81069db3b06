package app.config;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import c.f.b.b.d1.a0;
import c.f.b.b.d1.h0;
import c.f.b.b.d1.j0.g_2;
import c.f.b.b.d1.m;
import c.f.b.b.d1.x;
import c.f.b.b.f1.d_2;
import c.f.b.b.g1.e_2;
import c.f.b.b.h1.f_2;
import c.f.b.b.h1.k;
import c.f.b.b.i0;
import c.f.b.b.i1.d0;
import c.f.b.b.j0;
import c.f.b.b.l0;
import c.f.b.b.s0;
import c.f.b.b.t0;
import c.f.b.b.w;
import c.f.b.b.y;
import c.f.b.b.y0.a.a_2;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import status.saver.whatsapp.R;

/**
 * Holds a single player at a time and builds media sources. Ad-tag URIs go through the same
 * factory.
 */
public class VideoPlayerHolder implements g_2.d_2, e_2.c_2 {

    public s0 player;
    public long positionMs;
    public ProgressBar prg;
    public final k.a_2 dataSourceFactory;
    public final a_2 adsLoader;


    @Override
    public x b(Uri adTagUri) {
        return createMediaSource(adTagUri);
    }

    /**
     * Type codes 0, 1 and 2 build DASH, SmoothStreaming and HLS sources, and 3 builds a0. Any
     * other code throws IllegalStateException.
     */
    public final x createMediaSource(Uri uri) {
        int type = d0.L(uri);
        switch (type) {
            case 0:
                return new DashMediaSource.Factory(dataSourceFactory).b(uri);
            case 1:
                return new SsMediaSource.Factory(dataSourceFactory).b(uri);
            case 2:
                return new HlsMediaSource.Factory(dataSourceFactory).b(uri);
            case 3:
                return new a0(uri, dataSourceFactory, new c.f.b.b.z0.e_2(), new c.f.b.b.h1.u(),
                        null, 1024*1024, null);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }


    // Content types handled here: DASH, HLS and other, not Smooth Streaming.
    public int[] d() {
        return new int[]{0, 2, 3};
    }
    public interface VisibilityListener {
        public void onVisibilityChanged(boolean visible);
    }


    /**
     * Must run on the main thread; the two checks after the player is built enforce this. Each
     * call discards the previous player and prepares contentUrl from scratch.
     */
    public void play(final Context ctx, PlayerView playerView, ProgressBar prg, String contentUrl, boolean playWhenReady, final VisibilityListener visibilityListener) {
        this.prg = prg;
        // The field holds only one player, so the old one is released before it is overwritten.
        if (player != null) {
            player.H();
        }
        d_2 trackSelectionFactory = new d_2();
        c.f.b.b.v renderersFactory = new c.f.b.b.v(ctx);
        c.f.b.b.t loadControl = new c.f.b.b.t();

        // One bandwidth meter is shared and built on first use.
        f_2 _bandwidthMeter;
        // Locking on the class keeps two threads from both building the shared meter.
        synchronized (b.z.v.class) {
            if (b.z.v.c_4 == null) {
                c.f.b.b.h1.p.a_2 meterBuilder = new c.f.b.b.h1.p.a_2(ctx);
                b.z.v.c_4 = new c.f.b.b.h1.p(meterBuilder.a, meterBuilder.b, meterBuilder.c_4, meterBuilder.d, false);
            }
            _bandwidthMeter = b.z.v.c_4;
        }
        // This falls back to the main looper when the calling thread has none. The checks below
        // require the main thread anyway.
        Looper looper = Looper.myLooper();

        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        c.f.b.b.u0.a_2.a_3 _analyticsCollector = new c.f.b.b.u0.a_2.a_3();
        player = new s0(ctx, renderersFactory,
                trackSelectionFactory, loadControl, null, _bandwidthMeter, _analyticsCollector, looper);

        // Hand the new player to the ads loader; both must live on the main thread.
        c.f.b.b.i1.e_2.n(Looper.getMainLooper() == Looper.myLooper());
        c.f.b.b.i1.e_2.n(player.x() == Looper.getMainLooper());
        adsLoader.n = player;

        playerView.setPlayer(player);
        playerView.setControllerVisibilityListener(new e_2.c_2() {
            @Override
            public void a(int visibility) {
                visibilityListener.onVisibilityChanged(visibility == View.VISIBLE);
                Log.d("onVisibilityChange", "" + visibility);


            }
        });


        x contentMediaSource = createMediaSource(Uri.parse(contentUrl));

        m mediaSourceWithAds = new g_2(
                contentMediaSource,
                this,
                adsLoader,
                playerView);


        Log.e("contentUrl",""+contentUrl);
        // The seek happens before any source is attached. positionMs is where the viewer was
        // paused, 0 before that.
        player.k(player.B(),positionMs);

        // Prepare the player with the new source.
        player.P();
        // A source left from an earlier prepare is passed through f() and m.R() before the new one
        // takes its place.
        x previousSource = player.A;
        if (previousSource != null) {
            previousSource.f(player.m);
            player.m.R();
        }
        player.A = mediaSourceWithAds;
        mediaSourceWithAds.e(player.d, player.m);
        c.f.b.b.v0.k audioFocus = player.n;
        boolean currentPlayWhenReady = player.l();
        int playerCommand;
        if (currentPlayWhenReady) {
            if (audioFocus.d != 0) {
                audioFocus.a(true);
            }
            playerCommand = 1;
        } else {
            playerCommand = -1;
        }
        player.O(player.l(), playerCommand);
        y internalPlayer = player.c_4;
        internalPlayer.s = null;
        i0 playbackInfo = internalPlayer.H(true, true, 2);
        internalPlayer.p = true;
        internalPlayer.o++;
        internalPlayer.f.g.a.obtainMessage(0, 1, 1, mediaSourceWithAds).sendToTarget();
        internalPlayer.W(playbackInfo, false, 4, 1, false);

        // The caller decides autoplay. The onCreateView path passes false and loadMedia passes
        // true.
        player.f(playWhenReady);

        l0.b_2 eventListener = new l0.b_2() {
            @Override
            public void n(int playbackState) {

            }

            @Override
            public void i(boolean playWhenReady, int playbackState) {
                Log.d("MediaCodecInfo", "onLoadingChanged: " + playWhenReady);
                // The spinner shows only while playbackState equals 2. prg here is the parameter,
                // not the field.
                prg.setVisibility(playbackState == 2 ? View.VISIBLE : View.INVISIBLE);

            }

            @Override
            public void k(boolean isLoading) {
                Log.d("MediaCodecInfo", "onLoadingChanged: " + isLoading);
            }

            @Override
            public void p(w error) {
                Log.d("MediaCodecInfo", "onLoadingChanged: " + error);

            }


            @Override
            public void z(h0 trackGroups, c.f.b.b.f1.k trackSelections) {

            }

            @Override
            public void l(int reason) {

            }

            @Override
            public void f() {

            }

            @Override
            public void m(t0 timeline, Object manifest, int reason) {

            }

            @Override
            public void C(boolean shuffleModeEnabled) {

            }

            @Override
            public void E(j0 playbackParameters) {

            }
        };
        player.P();
        // Each play() call builds a new player, which gets exactly one listener.
        player.c_4.h.addIfAbsent(new c.f.b.b.o.a_2(eventListener));


    }

    public VideoPlayerHolder(Context context) {
        adsLoader = new a_2(context, Uri.parse(""));
        dataSourceFactory = new c.f.b.b.h1.r(context, d0.J(context, context.getString(R.string.app_name)));
    }


    @Override
    public void a(int visibility) {
        Log.d("onVisibilityChange", "" + visibility);
    }
}
