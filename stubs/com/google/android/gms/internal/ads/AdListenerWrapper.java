// Stand-in for the ads SDK's wrapper of an AdListener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdListenerWrapper {

    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        listener.onAdFailedToLoad(loadAdError);
    }
}
