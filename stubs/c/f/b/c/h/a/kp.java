// Stand-in for the ads SDK's wrapper of an AdListener.
package c.f.b.c.h.a;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class kp {

    public final AdListener a;

    public kp(AdListener listener) {
        this.a = listener;
    }

    public void b(LoadAdError loadAdError) {
        a.onAdFailedToLoad(loadAdError);
    }
}
