// Stand-in for the ads SDK's app-open ad-manager creator: yields a local RemoteAdManager that has no ads.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AppOpenAdManagerCreator extends ClientApiCreator<RemoteAdManager> {

    public final String adUnitId;

    public AppOpenAdManagerCreator(ClientApiBroker clientApi, Context context, AdSizeParcel adSize, String adUnitId, MediationAdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    @Override
    public RemoteAdManager create(Context context, boolean remote) {
        return new RemoteAdManager();
    }
}
