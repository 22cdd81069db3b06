// Stand-in for the ads SDK's AdLoader.Builder creator: with no ad service it yields the local builder.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdLoaderBuilderCreator extends ClientApiCreator<RemoteAdLoaderBuilder> {

    public final String adUnitId;

    public AdLoaderBuilderCreator(ClientApiBroker clientApi, Context context, String adUnitId, MediationAdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    @Override
    public RemoteAdLoaderBuilder create(Context context, boolean remote) {
        return new LocalAdLoaderBuilder();
    }
}
