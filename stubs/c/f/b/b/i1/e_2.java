// Stand-in for a compiler-merged static holder (obfuscated c.f.b.b.i1.e_2): null and state checks, and the ad SDK's start-up calls (plain no-ops: ads are not rebuilt).
package c.f.b.b.i1;

import android.content.Context;

public class e_2 {
    /** MobileAds.initialize: no ad service here, so the listener is not called. */
    public static void r(Context context, c.f.b.c.a.z.c_2 listener) {
    }

    /** MobileAds.setRequestConfiguration */
    public static void s(c.f.b.c.a.q configuration) {
    }
}
