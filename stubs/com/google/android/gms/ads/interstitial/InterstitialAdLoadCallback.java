// Stand-in for the ads SDK's InterstitialAdLoadCallback; onAdLoaded takes Object, the erased form the code overrides.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded(Object loadedAd) {
    }
}
