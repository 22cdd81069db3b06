// Stand-in for the ads SDK's AppOpenAd and its load callback a_3.
package c.f.b.c.a.v;

import c.f.b.c.a.m;

public abstract class a_2 {

    /** AppOpenAdLoadCallback: a(m) failed, b(Object) loaded. */
    public static abstract class a_3 {

        public void a(m loadAdError) {
        }

        public void b(Object loadedAd) {
        }
    }
}
