// Stand-in for ExoPlayer's BaseMediaSource (obfuscated c.f.b.b.d1.m): keeps its event listeners.
package c.f.b.b.d1;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public abstract class m implements x {
    public final List<z> listeners = new ArrayList<>();

    @Override
    public void e(Handler handler, z listener) {
        listeners.add(listener);
    }

    @Override
    public void f(z listener) {
        listeners.remove(listener);
    }
}
