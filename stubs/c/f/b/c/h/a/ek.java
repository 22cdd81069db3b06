// Stand-in for the ads SDK's AppOpenAd implementation: a shows it, b holds its FullScreenContentCallback.
package c.f.b.c.h.a;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class ek extends c.f.b.c.a.v.a_2 {

    public final Show a = new Show();
    public final Callbacks b = new Callbacks();

    public static class Callbacks {
        public FullScreenContentCallback a;
    }

    public static class Show {
        // Nothing can be shown: report it, so the caller moves on.
        public void h1(c.f.b.c.f.b_2<Activity> activity, Callbacks callbacks) throws RemoteException {
            if (callbacks.a != null) {
                callbacks.a.onAdFailedToShowFullScreenContent(new AdError("No ad to show."));
            }
        }
    }
}
