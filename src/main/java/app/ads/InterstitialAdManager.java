package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import c.f.b.c.a.a0.b.g1;
import c.f.b.c.a.l;
import c.f.b.c.a.m;
import c.f.b.c.h.a.h30;
import c.f.b.c.h.a.jt;
import c.f.b.c.h.a.kt;
import c.f.b.c.h.a.qr;
import c.f.b.c.h.a.xq;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * Keeps ad state in static fields. Settings are read from preferences only when the single
 * instance is built.
 */
public class InterstitialAdManager {
    public static InterstitialAdManager instance;

    public static c.f.b.c.a.u.a_2 interstitialAd;

    public static boolean showAds;
    public int counter = 0, threshold = 3;
    public static boolean isInterEnabled;

    public InterstitialAdManager() {
        // showAds, threshold and isInterEnabled are read once here, so later preference changes
        // are not seen. Until getInstance() is first called, the static flags stay false and no
        // banner loads.
        showAds = AppPrefs.getPrefs().getBoolean("adShow", true);
        threshold = AppPrefs.getPrefs().getInt("adShowCounter", 3);
        isInterEnabled = AppPrefs.getInterOpenAdShow();
    }

    public static void loadBannerAd(final Context context, AdManagerAdView layout) {
        if (showAds) {
            // Clears earlier banners so repeated calls leave one ad view in the layout.
            layout.removeAllViews();

            final AdManagerAdView adManagerAdView = new AdManagerAdView(context);
            adManagerAdView.setAdListener(new c.f.b.c.a.c_2() {
                @Override
                public void e(m loadAdError) {

                    Log.e("loadGoogleBannerAd", "onAdFailedToLoad:--" + loadAdError.b);
                }


            });

            jt requestConfiguration = new jt();

            requestConfiguration.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            kt initParameters = new kt(requestConfiguration);


            adManagerAdView.setAdSize(c.f.b.c.a.g_2.h);
            // Falls back to a fixed unit id when no "bannerId" preference is stored.
            String bannerUnitId = AppPrefs.getPrefs().getString("bannerId", "/6499/example/banner");
            adManagerAdView.setAdUnitId(bannerUnitId);


            adManagerAdView.a.d(initParameters);

            layout.addView(adManagerAdView);
        }

    }


    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }


    public void loadInterstitial(final Context context) {


        Log.e("a", "isInterOpenAdShow............." + isInterEnabled);

        if (isInterEnabled) {


            jt requestConfiguration = new jt();
            requestConfiguration.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            kt initParameters = new kt(requestConfiguration);

            String interstitialUnitId = AppPrefs.getPrefs().getString("interstitialId", "/6499/example/interstitial");
            c.f.b.c.a.u.b_2 loadCallback = new c.f.b.c.a.u.b_2() {
                @Override
                public void a(m loadAdError) {
                    Log.i("a", loadAdError.b);
                    // With the ad cleared, the next showInterstitial opens the intent directly and
                    // requests another load.
                    interstitialAd = null;
                    Log.e("a" + " : showGoogleInterAd", "onAdShowedFullScreenContent:-- " + loadAdError.b);

                }

                @Override
                public void b(Object loadedAd) {
                    InterstitialAdManager.interstitialAd = (c.f.b.c.a.u.a_2) loadedAd;
                    Log.e("a" + " : loadGbInterAd", "onAdLoaded");
                }
            };
            Assertions.checkNotNull(context, "Context cannot be null.");
            Assertions.checkNotNull(interstitialUnitId, "AdUnitId cannot be null.");
            Assertions.checkNotNull(loadCallback, "LoadCallback cannot be null.");
            new h30<>(context, interstitialUnitId).b(initParameters, loadCallback);
        }
    }


    public void showInterstitial(final Context context, final Intent intent) {


        if (isInterEnabled) {


            // With no loaded ad the user moves on at once and a new load starts; the counter does
            // not advance.
            if (interstitialAd == null) {
                Log.e("a" + " : showGoogleInterAd", "interstitialAd is NULL so loading again.");
                if (intent != null) context.startActivity(intent);

                loadInterstitial(context);
            } else {

                // Counts only calls made while an ad is loaded. With threshold 3, the third such
                // call shows the ad; a threshold below 1 is never reached.
                counter++;
                Log.e("a" + " : showGoogleInterAd", "interstitialAd is not NULL" + " & AdCounter : " + counter);

                // Closing and failure both clear the ad, request the next one and only then start
                // the pending intent, so navigation waits for the ad.
                l fullScreenCallback = new l() {
                    @Override
                    public void a() {

                        Log.e("a" + " : loadGbInterAd", "onAdDismissedFullScreenContent");

                        interstitialAd = null;
                        loadInterstitial(context);
                        showInternextAction(context, intent);
                    }

                    @Override
                    public void b(c.f.b.c.a.a_2 adError) {
                        Log.e("a" + " : loadGbInterAd", "onAdFailedToShowFullScreenContent:--" + adError.b);
                        interstitialAd = null;
                        loadInterstitial(context);
                        showInternextAction(context, intent);
                    }

                    @Override
                    public void c() {

                        Log.e("a" + " : loadGbInterAd", "onAdShowedFullScreenContent");

                    }
                };

                // The callback is attached on every call, even when this call does not show the
                // ad.
                h30 loadedAd = (h30) interstitialAd;
                try {
                    qr remoteAd = loadedAd.c_4;
                    if (remoteAd != null) {
                        remoteAd.o2(new xq(fullScreenCallback));
                    }
                } catch (RemoteException e) {
                    g1.l("#007 Could not call remote method.", e);
                }


                // The ad is only shown on every threshold-th call.
                if (counter == threshold) {


                    counter = 0;
                    // context must be an Activity here. The intent is not started now; the
                    // full-screen callback starts it.
                    interstitialAd.a((Activity) context);
                } else {
                    if (intent != null) context.startActivity(intent);
                }

            }

        } else {

            if (intent != null) context.startActivity(intent);


        }


    }

    private void showInternextAction(Context context, Intent intent) {

        if (intent != null) context.startActivity(intent);
    }
}
