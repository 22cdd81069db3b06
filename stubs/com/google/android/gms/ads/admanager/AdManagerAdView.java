// Stand-in for the ads SDK's AdManagerAdView: a banner container that stays empty, since every load fails to its AdListener.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.f.b.c.a.c_2;
import c.f.b.c.a.g_2;
import c.f.b.c.a.m;
import c.f.b.c.h.a.kt;

public class AdManagerAdView extends FrameLayout {

    public final Loader a = new Loader();
    public c_2 adListener;
    public g_2 adSize;
    public String adUnitId;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(c_2 listener) {
        this.adListener = listener;
    }

    public void setAdSize(g_2 size) {
        this.adSize = size;
    }

    public void setAdUnitId(String unitId) {
        this.adUnitId = unitId;
    }

    /** The view's loader; d(kt) is loadAd. */
    public class Loader {
        public void d(kt request) {
            if (adListener != null) {
                adListener.e(new m("No ad service."));
            }
        }
    }
}
