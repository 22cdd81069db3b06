// Stand-in for the ads SDK's app-open options (orientation).
package com.google.android.gms.internal.ads;

public class AppOpenAdOptions {

    public final int orientation;

    public AppOpenAdOptions(int orientation) {
        this.orientation = orientation;
    }
}
