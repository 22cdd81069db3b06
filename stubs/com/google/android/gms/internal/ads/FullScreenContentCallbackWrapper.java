// Stand-in for the ads SDK's wrapper of a FullScreenContentCallback.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenContentCallbackWrapper {

    public final FullScreenContentCallback callback;

    public FullScreenContentCallbackWrapper(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
