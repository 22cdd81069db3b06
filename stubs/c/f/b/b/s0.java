// Stand-in for ExoPlayer's SimpleExoPlayer (obfuscated c.f.b.b.s0): a plain player that keeps its media source, position and play state; no renderer or device is rebuilt.
package c.f.b.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class s0 extends o {
    public c.f.b.b.d1.x A;
    public final c.f.b.b.u0.a_2 m;
    public final Handler d;
    public final c.f.b.b.v0.k n = new c.f.b.b.v0.k();
    public final y c_4;
    private final Looper looper;

    public s0(Context context, v renderersFactory, c.f.b.b.f1.d_2 trackSelector, t loadControl, Object drmSessionManager,
              c.f.b.b.h1.f_2 bandwidthMeter, c.f.b.b.u0.a_2.a_3 analyticsFactory, Looper looper) {
        this.looper = looper;
        this.d = new Handler(looper);
        this.c_4 = new y(looper);
        this.m = analyticsFactory.a();
    }

    /** release */
    public void H() {
        c_4.stop(true);
        c_4.h.clear();
        n.a(true);
        A = null;
    }

    /** getCurrentPosition */
    public long i() {
        return c_4.position();
    }

    /** stop(reset) */
    public void N(boolean reset) {
        c_4.stop(reset);
        if (reset) {
            A = null;
        }
    }

    /** setPlayWhenReady */
    public void f(boolean playWhenReady) {
        O(playWhenReady, 1);
    }

    /** getPlayWhenReady */
    public boolean l() {
        return c_4.playWhenReady;
    }

    /** seekTo(windowIndex, positionMs) */
    public void k(int windowIndex, long positionMs) {
        c_4.seekTo(positionMs);
    }

    /** getCurrentWindowIndex: one window only. */
    public int B() {
        return 0;
    }

    /** getApplicationLooper */
    public Looper x() {
        return looper;
    }

    /** verifyApplicationThread */
    public void P() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** updatePlayWhenReady; command -1 means do not play. */
    public void O(boolean playWhenReady, int playerCommand) {
        c_4.setPlayWhenReady(playWhenReady && playerCommand != -1);
    }
}
