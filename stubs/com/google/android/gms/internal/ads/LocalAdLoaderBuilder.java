// Stand-in for the ads SDK's local ad-loader builder: keeps the listeners for the loader it builds.
package com.google.android.gms.internal.ads;

public class LocalAdLoaderBuilder implements RemoteAdLoaderBuilder {

    public NativeAdLoadedListenerWrapper nativeListener;
    public AdListenerWrapper adListener;

    @Override
    public void forNativeAd(NativeAdLoadedListenerWrapper nativeListener) {
        this.nativeListener = nativeListener;
    }

    @Override
    public void withAdListener(AdListenerWrapper adListener) {
        this.adListener = adListener;
    }

    @Override
    public LocalAdLoader build() {
        return new LocalAdLoader(this);
    }
}
