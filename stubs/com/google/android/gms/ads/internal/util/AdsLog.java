// Stand-in for the ads SDK's logging helper: error, warning, and the warning it gives when a remote call fails.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public class AdsLog {

    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void warnRemote(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
