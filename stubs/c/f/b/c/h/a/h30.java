// Stand-in for the ads SDK's InterstitialAd implementation: no ad service, so a load fails to its callback.
package c.f.b.c.h.a;

import android.app.Activity;
import android.content.Context;

import c.f.b.c.a.u.b_2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.AdRequestData;

public class h30<T> extends c.f.b.c.a.u.a_2 {

    public final String adUnitId;
    public qr c_4;

    public h30(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(AdRequestData request, b_2 loadCallback) {
        loadCallback.a(new LoadAdError("No ad service."));
    }

    @Override
    public void a(Activity activity) {
        // Nothing can be shown: report it, so the caller moves on.
        if (c_4 != null && c_4.contentCallback != null) {
            c_4.contentCallback.a.onAdFailedToShowFullScreenContent(new AdError("No ad to show."));
        }
    }
}
