/*
 * Loads interstitial and banner ads and shows interstitials between screens at a counted rate.
 * getInstance lazily creates one shared manager, whose constructor reads the banner flag, the show
 * threshold and the enabled flag from preferences. The loaded interstitial and both flags are
 * static, so every instance shares them. showInterstitial either opens the next screen right away,
 * or, on every threshold-th call that finds an ad loaded, shows the ad and opens the screen once
 * it closes. Each close or show failure clears the ad and loads another.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.internal.util.AdsLog;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.AdRequestData;
import com.google.android.gms.internal.ads.AdRequestDataBuilder;
import com.google.android.gms.internal.ads.FullScreenContentCallbackWrapper;
import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.google.android.gms.internal.ads.RemoteAdManager;

public class InterstitialAdManager {
    public static InterstitialAdManager instance;

    public static InterstitialAd interstitialAd;

    /**
     * Set only in the constructor. Because loadBannerAd is static, it sees the default false, and
     * loads nothing, until an instance has been constructed.
     */
    public static boolean showAds;
    /**
     * counter counts only the showInterstitial calls that found an ad loaded; threshold comes from
     * preferences and defaults to 3.
     */
    public int counter = 0, threshold = 3;
    public static boolean isInterEnabled;

    public InterstitialAdManager() {
        showAds = AppPrefs.getPrefs().getBoolean("adShow", true);
        threshold = AppPrefs.getPrefs().getInt("adShowCounter", 3);
        isInterEnabled = AppPrefs.getInterOpenAdShow();
    }

    /**
     * Empties the given container and adds a fresh banner view, so repeated calls don't stack
     * banners.
     */
    public static void loadBannerAd(final Context context, AdManagerAdView layout) {
        if (showAds) {
            layout.removeAllViews();

            final AdManagerAdView adManagerAdView = new AdManagerAdView(context);
            adManagerAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    // A failure is only logged, and the empty banner view stays in the layout.
                    Log.e("loadGoogleBannerAd", "onAdFailedToLoad:--" + loadAdError.getMessage());
                }


            });

            AdRequestDataBuilder requestBuilder = new AdRequestDataBuilder();

            requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequestData adRequest = new AdRequestData(requestBuilder);


            adManagerAdView.setAdSize(AdSize.BANNER);
            String bannerUnitId = AppPrefs.getPrefs().getString("bannerId", "/6499/example/banner");
            adManagerAdView.setAdUnitId(bannerUnitId);


            adManagerAdView.loader.loadAd(adRequest);

            layout.addView(adManagerAdView);
        }

    }


    /**
     * The first call constructs the manager and reads preferences; later calls return the same
     * object without rereading them.
     */
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }


    /**
     * Each call starts a new load without checking for a loaded or loading ad; whichever result
     * arrives last replaces the static interstitialAd.
     */
    public void loadInterstitial(final Context context) {


        Log.e("a", "isInterOpenAdShow............." + isInterEnabled);

        if (isInterEnabled) {


            AdRequestDataBuilder requestBuilder = new AdRequestDataBuilder();
            requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequestData adRequest = new AdRequestData(requestBuilder);

            String interstitialUnitId = AppPrefs.getPrefs().getString("interstitialId", "/6499/example/interstitial");
            InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i("a", loadAdError.getMessage());
                    // Cleared so showInterstitial takes its not-loaded path and requests again.
                    interstitialAd = null;
                    Log.e("a" + " : showGoogleInterAd", "onAdShowedFullScreenContent:-- " + loadAdError.getMessage());

                }

                @Override
                public void onAdLoaded(Object loadedAd) {
                    InterstitialAdManager.interstitialAd = (InterstitialAd) loadedAd;
                    Log.e("a" + " : loadGbInterAd", "onAdLoaded");
                }
            };
            Preconditions.checkNotNull(context, "Context cannot be null.");
            Preconditions.checkNotNull(interstitialUnitId, "AdUnitId cannot be null.");
            Preconditions.checkNotNull(loadCallback, "LoadCallback cannot be null.");
            // Loading is asynchronous; interstitialAd is set only later, in onAdLoaded.
            new InterstitialAdImpl<>(context, interstitialUnitId).load(adRequest, loadCallback);
        }
    }


    public void showInterstitial(final Context context, final Intent intent) {


        if (isInterEnabled) {


            // With no ad, the next screen opens at once and a load starts; counter does not
            // advance.
            if (interstitialAd == null) {
                Log.e("a" + " : showGoogleInterAd", "interstitialAd is NULL so loading again.");
                if (intent != null) context.startActivity(intent);

                loadInterstitial(context);
            } else {

                // With threshold 3, the first and second calls that find an ad just open the
                // screen, and the third shows the ad and resets counter to 0. A threshold of 0 or
                // below is never matched, so no ad is shown.
                counter++;
                Log.e("a" + " : showGoogleInterAd", "interstitialAd is not NULL" + " & AdCounter : " + counter);

                FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {

                        Log.e("a" + " : loadGbInterAd", "onAdDismissedFullScreenContent");

                        interstitialAd = null;
                        loadInterstitial(context);
                        // The next screen opens only after the ad closes, and after the
                        // replacement load has been requested.
                        startNextScreen(context, intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("a" + " : loadGbInterAd", "onAdFailedToShowFullScreenContent:--" + adError.getMessage());
                        interstitialAd = null;
                        loadInterstitial(context);
                        startNextScreen(context, intent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                        Log.e("a" + " : loadGbInterAd", "onAdShowedFullScreenContent");

                    }
                };

                // The full-screen callback is attached on every call that finds an ad, including
                // calls that end up only opening the screen.
                InterstitialAdImpl loadedAd = (InterstitialAdImpl) interstitialAd;
                try {
                    RemoteAdManager remoteAd = loadedAd.adManager;
                    if (remoteAd != null) {
                        remoteAd.setFullScreenContentCallback(new FullScreenContentCallbackWrapper(fullScreenCallback));
                    }
                } catch (RemoteException e) {
                    AdsLog.warnRemote("#007 Could not call remote method.", e);
                }


                // The ad is only shown on every threshold-th call.
                if (counter == threshold) {


                    counter = 0;
                    // The context must be an Activity here, or the cast throws.
                    interstitialAd.show((Activity) context);
                } else {
                    // Below the threshold the loaded ad is kept for a later call.
                    if (intent != null) context.startActivity(intent);
                }

            }

        } else {

            // With ads disabled, this only navigates, and nothing is loaded.
            if (intent != null) context.startActivity(intent);


        }


    }

    /**
     * A null intent means the ad flow ends without opening a screen.
     */
    private void startNextScreen(Context context, Intent intent) {

        if (intent != null) context.startActivity(intent);
    }
}
