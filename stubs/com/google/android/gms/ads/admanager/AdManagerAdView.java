// Stand-in for the ads SDK's AdManagerAdView: a banner container that stays empty, since every load fails to its AdListener.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.AdRequestData;

public class AdManagerAdView extends FrameLayout {

    public final Loader loader = new Loader();
    public AdListener adListener;
    public AdSize adSize;
    public String adUnitId;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void setAdSize(AdSize size) {
        this.adSize = size;
    }

    public void setAdUnitId(String unitId) {
        this.adUnitId = unitId;
    }

    /** The view's internal loader, which loadAd(AdRequest) hands the request's data to; the code calls it directly. */
    public class Loader {
        public void loadAd(AdRequestData request) {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError("No ad service."));
            }
        }
    }
}
