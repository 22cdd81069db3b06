// Stand-in for the ads SDK's InterstitialAd; a(Activity) is show.
package c.f.b.c.a.u;

import android.app.Activity;

public abstract class a_2 {

    public abstract void a(Activity activity);
}
