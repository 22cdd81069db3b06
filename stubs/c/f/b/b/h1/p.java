// Stand-in for ExoPlayer's DefaultBandwidthMeter (obfuscated c.f.b.b.h1.p) and its builder: nothing is measured.
package c.f.b.b.h1;

import android.content.Context;
import android.util.SparseArray;

public class p implements f_2 {
    /** Builder: the context, initial estimates, sliding window weight and clock. */
    public static final class a_2 {
        public final Context a;
        public final SparseArray<Long> b = new SparseArray<>();
        public final int c_4 = 2000;
        public final java.time.Clock d = java.time.Clock.systemUTC();

        public a_2(Context context) {
            a = context == null ? null : context.getApplicationContext();
        }
    }

    public p(Context context, SparseArray<Long> initialBitrateEstimates, int maxWeight, java.time.Clock clock, boolean resetOnNetworkTypeChange) {
    }
}
