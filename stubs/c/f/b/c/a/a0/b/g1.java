// Stand-in for the ads SDK's logging helper.
package c.f.b.c.a.a0.b;

import android.util.Log;

public class g1 {

    public static void g(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void j(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void l(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
