// Stand-in for the ads SDK's InterstitialAdLoadCallback: a(m) failed, b(Object) loaded.
package c.f.b.c.a.u;

import c.f.b.c.a.m;

public abstract class b_2 {

    public void a(m loadAdError) {
    }

    public void b(Object loadedAd) {
    }
}
