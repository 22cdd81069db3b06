/*
 * Runs when a native ad finishes loading. It destroys the ad the adapter held before, keeps the
 * new one in adapter.nativeAd, copies each asset into the matching view of the ad row and then
 * binds the ad to the NativeAdView. The headline and media are always set. The body, call to
 * action, icon, price, store, rating and advertiser each have their view hidden when the ad lacks
 * them. A row reused for a different ad therefore does not show an earlier ad's values.
 */
package app.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.MediaContentImpl;
import com.google.android.gms.internal.ads.NativeAdImpl;

/**
 * Fills a StatusAdapter ad row from a loaded ad and stores that ad on the adapter. The asset
 * views were registered by AdHolder.
 */
public class AltNativeAdPopulator implements NativeAd.OnNativeAdLoadedListener {

    public final StatusAdapter adapter;
    public final NativeAdView adView;

    public AltNativeAdPopulator(StatusAdapter adapter, NativeAdView adView) {
        this.adapter = adapter;
        this.adView = adView;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The replaced ad is destroyed before the adapter takes the new one, so the adapter
        // references only the newest ad.
        if (adapter.nativeAd != null) {
            adapter.nativeAd.destroy();
        }
        adapter.nativeAd = nativeAd;

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Missing text assets use INVISIBLE, so the row keeps its layout space; only the icon
        // below collapses with GONE.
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
        // The icon is read from the NativeAdImpl field, so this cast throws ClassCastException for
        // any other NativeAd implementation; its drawable fills the image view.
        if (((NativeAdImpl) nativeAd).icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((NativeAdImpl) nativeAd).icon.drawable);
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
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // This is called last, once every asset view holds this ad's content, and ties the ad to
        // the view and its registered asset views.
        adView.setNativeAd(nativeAd);

        ((MediaContentImpl) nativeAd.getMediaContent()).getVideoController();
    }
}
