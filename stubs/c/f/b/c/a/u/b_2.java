// Stand-in for the ads SDK's InterstitialAdLoadCallback: a(LoadAdError) failed, b(Object) loaded.
package c.f.b.c.a.u;

import com.google.android.gms.ads.LoadAdError;

public abstract class b_2 {

    public void a(LoadAdError loadAdError) {
    }

    public void b(Object loadedAd) {
    }
}
