// Stand-in for ExoPlayer's Player (obfuscated c.f.b.b.l0) and its event listener.
package c.f.b.b;

public interface l0 {
    /** Player.EventListener */
    interface b_2 {
        void n(int repeatMode);

        /** onPlayerStateChanged; states 1 idle, 2 buffering, 3 ready, 4 ended. */
        void i(boolean playWhenReady, int playbackState);

        void k(boolean isLoading);

        void p(w error);

        void z(c.f.b.b.d1.h0 trackGroups, c.f.b.b.f1.k trackSelections);

        void l(int reason);

        void f();

        void m(t0 timeline, Object manifest, int reason);

        void C(boolean shuffleModeEnabled);

        void E(j0 playbackParameters);
    }
}
