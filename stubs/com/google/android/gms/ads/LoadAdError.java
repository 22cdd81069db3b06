// Stand-in for the ads SDK's LoadAdError, the error every ad load of these stand-ins ends with.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
