// Stand-in for the ads SDK's internal InterstitialAd implementation: no ad service, so a load fails to its callback.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdImpl<T> extends InterstitialAd {

    public final String adUnitId;
    public RemoteAdManager adManager;

    public InterstitialAdImpl(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load(AdRequestData request, InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdFailedToLoad(new LoadAdError("No ad service."));
    }

    @Override
    public void show(Activity activity) {
        // Nothing can be shown: report it, so the caller moves on.
        if (adManager != null && adManager.contentCallback != null) {
            adManager.contentCallback.callback.onAdFailedToShowFullScreenContent(new AdError("No ad to show."));
        }
    }
}
