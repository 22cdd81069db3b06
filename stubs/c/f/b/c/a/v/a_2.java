// Stand-in for the ads SDK's AppOpenAd and its load callback a_3.
package c.f.b.c.a.v;

import com.google.android.gms.ads.LoadAdError;

public abstract class a_2 {

    /** AppOpenAdLoadCallback: a(LoadAdError) failed, b(Object) loaded. */
    public static abstract class a_3 {

        public void a(LoadAdError loadAdError) {
        }

        public void b(Object loadedAd) {
        }
    }
}
