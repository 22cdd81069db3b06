package app.config;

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

import status.saver.whatsapp.R;
import status.saver.whatsapp.activity.ChoiceActivity;

/**
 * Receives a loaded native ad and fills the activity's ad view with it.
 */
public class NativeAdBinder implements b_2.c_2 {

    public final ChoiceActivity activity;
    public final NativeAdView adView;

    public NativeAdBinder(ChoiceActivity activity,NativeAdView adView) {

        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void a(b_2 nativeAd) {
        // The ad previously held by the activity gets a() called on it before the new one replaces
        // it.
        b_2 adLoader = activity.adLoader;
        if (adLoader!=null){

            adLoader.a();
        }
        activity.adLoader = nativeAd;

        // Show the ad.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        // Each view must be registered before the getters below read it back.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        Log.e("header title....",""+nativeAd.e());

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
        adView.getMediaView().setMediaContent(nativeAd.f());

        // A missing optional field hides its view. INVISIBLE keeps the layout space, while the
        // icon uses GONE and collapses it.
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        if (((d90) nativeAd).c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((d90) nativeAd).c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.g() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.g());
        }

        if (nativeAd.i() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.i());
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
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Binding happens only after every asset view has been filled.
        adView.setNativeAd(nativeAd);

        ((tt) nativeAd.f()).a();
    }
}
