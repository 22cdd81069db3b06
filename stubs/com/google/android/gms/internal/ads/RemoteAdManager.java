// Stand-in for the ads SDK's IAdManager: there is no ad service, so each load fails to its callback.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

public class RemoteAdManager {

    public AppOpenAdLoadCallbackWrapper loadCallback;
    public FullScreenContentCallbackWrapper contentCallback;

    public void setAppOpenAdOptions(AppOpenAdOptions options) throws RemoteException {
    }

    public void setAppOpenAdLoadCallback(AppOpenAdLoadCallbackWrapper callback) throws RemoteException {
        this.loadCallback = callback;
    }

    public void loadAd(AdRequestData request) throws RemoteException {
        if (loadCallback != null) {
            loadCallback.callback.onAdFailedToLoad(new LoadAdError("No ad service."));
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallbackWrapper callback) throws RemoteException {
        this.contentCallback = callback;
    }
}
