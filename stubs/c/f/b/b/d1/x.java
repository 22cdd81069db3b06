// Stand-in for ExoPlayer's MediaSource (obfuscated c.f.b.b.d1.x).
package c.f.b.b.d1;

import android.os.Handler;

public interface x {
    /** addEventListener */
    void e(Handler handler, z listener);

    /** removeEventListener */
    void f(z listener);
}
