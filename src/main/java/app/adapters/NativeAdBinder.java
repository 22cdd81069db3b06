package app.adapters;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import c.f.b.c.a.d0.b_2;
import c.f.b.c.h.a.d90;
import c.f.b.c.h.a.tt;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Fills a NativeAdView from a loaded ad and stores that ad on the owning adapter.
 */
public class NativeAdBinder implements b_2.c_2 {

    public final MediaGridAdapter owner;
    public final NativeAdView adView;

    public NativeAdBinder(MediaGridAdapter owner, NativeAdView adView) {
        this.owner = owner;
        this.adView = adView;
    }

    @Override
    public void a(b_2 nativeAd) {
        // The ad held by the owner gets a() called before it is replaced, so the owner keeps only
        // one at a time.
        if (owner.nativeAd != null) {
            owner.nativeAd.a();
        }
        owner.nativeAd = nativeAd;
        Log.e("header title....", "" + nativeAd.e());
        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
        adView.getMediaView().setMediaContent(nativeAd.f());

        if (nativeAd.c() == null) {
            // Missing optional fields use INVISIBLE, which keeps their layout space; only the icon
            // uses GONE.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(
                    View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(
                    nativeAd.d());
        }
        // The ad must be a d90, or this cast throws ClassCastException.
        if (((d90) nativeAd).c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView())
                    .setImageDrawable(((d90) nativeAd).c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.g() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView())
                    .setText(nativeAd.g());
        }
        if (nativeAd.i() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView())
                    .setText(nativeAd.i());
        }
        if (nativeAd.h() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView())
                    .setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // This call comes after every asset view is filled in.
        adView.setNativeAd(nativeAd);

        ((tt) nativeAd.f()).a();
    }
}
