// Stand-in for the ads SDK's local ad loader: there is no ad service, so every load fails to its AdListener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;

public class LocalAdLoader {

    public final LocalAdLoaderBuilder builder;

    public LocalAdLoader(LocalAdLoaderBuilder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequestData request) {
        if (builder.adListener != null) {
            builder.adListener.onAdFailedToLoad(new LoadAdError("No ad service."));
        }
    }
}
