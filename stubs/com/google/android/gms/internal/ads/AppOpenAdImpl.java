// Stand-in for the ads SDK's internal AppOpenAd implementation: remoteAd shows it, callbackHolder holds its FullScreenContentCallback.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.dynamic.ObjectWrapper;

public class AppOpenAdImpl extends AppOpenAd {

    public final RemoteAppOpenAd remoteAd = new RemoteAppOpenAd();
    public final FullScreenContentCallbackHolder callbackHolder = new FullScreenContentCallbackHolder();

    public static class FullScreenContentCallbackHolder {
        public FullScreenContentCallback callback;
    }

    public static class RemoteAppOpenAd {
        // Nothing can be shown: report it, so the caller moves on.
        public void show(ObjectWrapper<Activity> activity, FullScreenContentCallbackHolder callbackHolder) throws RemoteException {
            if (callbackHolder.callback != null) {
                callbackHolder.callback.onAdFailedToShowFullScreenContent(new AdError("No ad to show."));
            }
        }
    }
}
