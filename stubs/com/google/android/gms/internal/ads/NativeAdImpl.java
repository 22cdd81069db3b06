// Stand-in for the ads SDK's internal NativeAd implementation: icon is the icon image.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class NativeAdImpl extends NativeAd {

    public Image icon;

    public static class Image {
        public Drawable drawable;
    }
}
