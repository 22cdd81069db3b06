// Stand-in for ExoPlayer's ExoPlayerImpl (obfuscated c.f.b.b.y): keeps play state and position and tells the listeners; nothing is decoded.
package c.f.b.b;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

public class y {
    /** ExoPlayerImplInternal, reached as f.g.a: a handler; message 0 prepares the source. */
    public static final class a_2 {
        public final b_2 g;

        a_2(Handler handler) {
            g = new b_2(handler);
        }
    }

    /** HandlerWrapper */
    public static final class b_2 {
        public final Handler a;

        b_2(Handler handler) {
            a = handler;
        }
    }

    public w s;
    public boolean p;
    public int o;
    public final a_2 f;
    public final CopyOnWriteArrayList<o.a_2> h = new CopyOnWriteArrayList<>();
    private i0 info = new i0(1, 0);
    private long since = SystemClock.elapsedRealtime();
    boolean playWhenReady;

    public y(Looper looper) {
        f = new a_2(new Handler(looper, this::handle));
    }

    private boolean handle(Message message) {
        if (message.what == 0) {
            // Nothing to load, so a prepared source is ready at once.
            p = false;
            W(new i0(3, position()), false, 0, 0, false);
        }
        return true;
    }

    /** The playback position; it runs on while ready and set to play. */
    long position() {
        boolean running = playWhenReady && info.state == 3;
        return info.positionMs + (running ? SystemClock.elapsedRealtime() - since : 0);
    }

    /** getResetPlaybackInfo */
    public i0 H(boolean resetPosition, boolean resetState, int playbackState) {
        return new i0(playbackState, resetPosition ? 0 : position());
    }

    /** updatePlaybackInfo */
    public void W(i0 playbackInfo, boolean positionDiscontinuity, int discontinuityReason, int operationAcks, boolean seekProcessed) {
        o -= operationAcks;
        info = playbackInfo;
        since = SystemClock.elapsedRealtime();
        for (o.a_2 holder : h) {
            holder.a.i(playWhenReady, info.state);
        }
    }

    void setPlayWhenReady(boolean play) {
        if (play != playWhenReady) {
            i0 now = new i0(info.state, position());
            playWhenReady = play;
            W(now, false, 0, 0, false);
        }
    }

    void seekTo(long positionMs) {
        info = new i0(info.state, positionMs);
        since = SystemClock.elapsedRealtime();
    }

    /** Stops; the position goes back to 0 when reset. */
    void stop(boolean reset) {
        f.g.a.removeMessages(0);
        W(new i0(1, reset ? 0 : position()), false, 0, 0, false);
    }
}
