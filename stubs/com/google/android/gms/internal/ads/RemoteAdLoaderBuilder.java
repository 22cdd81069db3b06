// Stand-in for the ads SDK's IAdLoaderBuilder, the remote side of AdLoader.Builder.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface RemoteAdLoaderBuilder {

    void forNativeAd(NativeAdLoadedListenerWrapper nativeListener) throws RemoteException;

    void withAdListener(AdListenerWrapper adListener) throws RemoteException;

    LocalAdLoader build() throws RemoteException;
}
