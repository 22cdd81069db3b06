/*
 * Fills a native ad layout when an ad arrives. onNativeAdLoaded first swaps the new ad into the
 * activity's nativeAd field, destroying the one it replaces. It then registers each asset view by
 * id, copies each asset into its view, and finally attaches the ad to the NativeAdView. Because
 * the activity field is shared, it always holds the most recently loaded ad.
 */
package app.config;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.MediaContentImpl;
import com.google.android.gms.internal.ads.NativeAdImpl;

import status.saver.whatsapp.R;
import status.saver.whatsapp.activity.ChoiceActivity;

public class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {

    /**
     * Owner of the nativeAd slot that each loaded ad replaces.
     */
    public final ChoiceActivity activity;
    /**
     * Layout that must already contain the ad_* child views looked up below; a missing one makes
     * the later casts or calls fail.
     */
    public final NativeAdView adView;

    public NativeAdBinder(ChoiceActivity activity,NativeAdView adView) {

        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The ad previously held by the activity is destroyed before the new one replaces it.
        if (activity.nativeAd!=null){

            activity.nativeAd.destroy();
        }
        activity.nativeAd = nativeAd;

        // Show the ad.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        // Views are registered before any is filled, since the getters below return what these
        // setters stored.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        Log.e("header title....",""+nativeAd.getHeadline());

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Headline and media are set unconditionally; every later asset is checked for null first.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Missing text assets are made INVISIBLE so they keep their layout space, while a missing
        // icon below is made GONE and frees its space.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The icon is read from the NativeAdImpl field, so the cast requires the loaded ad to be
        // that class.
        if (((NativeAdImpl) nativeAd).icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((NativeAdImpl) nativeAd).icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // getStarRating returns a Double, which the RatingBar takes as a float.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Attached last, after every asset view has its content.
        adView.setNativeAd(nativeAd);

        ((MediaContentImpl) nativeAd.getMediaContent()).getVideoController();
    }
}
