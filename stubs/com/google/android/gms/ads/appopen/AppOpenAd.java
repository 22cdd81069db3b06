// Stand-in for the ads SDK's AppOpenAd and its load callback.
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {

    /** onAdLoaded takes Object, the erased form the code overrides. */
    public static abstract class AppOpenAdLoadCallback {

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }

        public void onAdLoaded(Object loadedAd) {
        }
    }
}
