// Stand-in for the ads SDK's AdSizeParcel; forAppOpenAd() is the app-open size.
package com.google.android.gms.internal.ads;

public class AdSizeParcel {

    public static AdSizeParcel forAppOpenAd() {
        return new AdSizeParcel();
    }
}
