// Stand-in for the ads SDK's request-parcel factory; the request goes on as it is.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdRequestParcelFactory {

    public static final AdRequestParcelFactory instance = new AdRequestParcelFactory();

    public AdRequestData toParcel(Context context, AdRequestData request) {
        return request;
    }
}
