// Stand-in for the ads SDK's local ad loader: there is no ad service, so every load fails to its AdListener.
package c.f.b.c.h.a;

import com.google.android.gms.ads.LoadAdError;

public class xt {

    public final yt a;

    public xt(yt builder) {
        this.a = builder;
    }

    public void a(kt request) {
        if (a.adListener != null) {
            a.adListener.b(new LoadAdError("No ad service."));
        }
    }
}
