/*
 * Fills a NativeAdView from a freshly loaded native ad and stores that ad on the owning
 * MediaGridAdapter. Each optional asset (body, call to action, icon, price, store, rating,
 * advertiser) is checked for null, then either shown with its value or hidden. The headline and
 * media content are set with no such check. setNativeAd comes last, after every asset view is
 * filled.
 */
package app.adapters;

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

public class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {

    /**
     * Shared state: this binder reads and replaces owner.nativeAd on each load.
     */
    public final MediaGridAdapter owner;
    public final NativeAdView adView;

    public NativeAdBinder(MediaGridAdapter owner, NativeAdView adView) {
        this.owner = owner;
        this.adView = adView;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The ad held by the owner is destroyed before it is replaced, so the owner keeps only one
        // at a time.
        if (owner.nativeAd != null) {
            owner.nativeAd.destroy();
        }
        owner.nativeAd = nativeAd;
        // getHeadlineView must be a TextView, and getMediaView must be set on adView, or the next
        // lines throw.
        Log.e("header title....", "" + nativeAd.getHeadline());
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Missing assets use INVISIBLE, which keeps their space in the layout, while a missing
        // icon below uses GONE and collapses it.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(
                    View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(
                    nativeAd.getCallToAction());
        }
        // The ad must be a NativeAdImpl, or this cast throws ClassCastException.
        if (((NativeAdImpl) nativeAd).icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView())
                    .setImageDrawable(((NativeAdImpl) nativeAd).icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView())
                    .setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView())
                    .setText(nativeAd.getStore());
        }
        // getStarRating returns a Double that floatValue converts for RatingBar.setRating, e.g.
        // 4.5 becomes 4.5f.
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
            ((TextView) adView.getAdvertiserView())
                    .setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd registers the ad with this view; it runs after the asset views are filled,
        // so the registered views already show the ad's content. The cast on the next line
        // requires the media content to be a MediaContentImpl, or it throws ClassCastException.
        adView.setNativeAd(nativeAd);

        ((MediaContentImpl) nativeAd.getMediaContent()).getVideoController();
    }
}
