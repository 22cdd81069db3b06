// Stand-in for the ads SDK's AdLoader: hands each request to the loader it was built with.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.AdRequestData;
import com.google.android.gms.internal.ads.AdRequestParcelFactory;
import com.google.android.gms.internal.ads.LocalAdLoader;

public class AdLoader {

    public final Context context;
    public final LocalAdLoader loader;
    public final AdRequestParcelFactory requestFactory;

    /** The constructor AdLoader.Builder.build() calls; the code calls it directly. */
    public AdLoader(Context context, LocalAdLoader loader, AdRequestParcelFactory requestFactory) {
        this.context = context;
        this.loader = loader;
        this.requestFactory = requestFactory;
    }

    /** The internal load that loadAd(AdRequest) hands the request's data to; the code calls it directly. */
    public void loadAd(AdRequestData request) {
        loader.loadAd(requestFactory.toParcel(context, request));
    }
}
