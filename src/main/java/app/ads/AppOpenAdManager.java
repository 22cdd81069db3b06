package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import c.f.b.c.a.a0.b.g1;
import c.f.b.c.a.l;
import c.f.b.c.a.m;
import c.f.b.c.h.a.a60;
import c.f.b.c.h.a.dk;
import c.f.b.c.h.a.ek;
import c.f.b.c.h.a.jt;
import c.f.b.c.h.a.kq;
import c.f.b.c.h.a.kt;
import c.f.b.c.h.a.qr;
import c.f.b.c.h.a.sp;
import c.f.b.c.h.a.tp;
import c.f.b.c.h.a.tq;
import c.f.b.c.h.a.vq;
import c.f.b.c.h.a.zp;

import com.google.android.exoplayer2.util.Assertions;

import java.util.Date;

import status.saver.whatsapp.utlity.MyApplication;

public class AppOpenAdManager {

    /**
     * Read once when the class is first loaded, so preferences must be readable by then and later
     * changes to "appOpenId" are ignored.
     */
    public static final String appOpenAdUnitId = AppPrefs.getPrefs().getString("appOpenId", "/6499/example/app-open");

    public c.f.b.c.a.v.a_2 appOpenAd = null;
    public boolean isLoading = false;
    public boolean isShowing = false;
    public boolean isInterEnabled = false;


    public AppOpenAdManager() {


        // Read only here; later preference changes need a new manager.
        isInterEnabled = AppPrefs.getInterOpenAdShow();
    }

    public long loadTimeMillis = 0;

    // A loaded ad counts as available for four hours.
    public final boolean isAdAvailable() {
        // 14400000 ms is 4 × 60 × 60 × 1000. While appOpenAd is null, the time check does not
        // matter.
        return appOpenAd != null && (new Date().getTime() - loadTimeMillis < 14400000);
    }

    public final void loadAd(Context context) {

        Log.e("AppOpenAdManager", "isInterOpenAdShow............." + isInterEnabled);


        if (isInterEnabled) {

            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoading || isAdAvailable()) {
                return;
            }

            // Set before the request so overlapping calls return early; both load callbacks and a
            // request that could not be made clear it.
            isLoading = true;


            jt requestConfiguration = new jt();
            requestConfiguration.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            kt initParameters = new kt(requestConfiguration);
            String appOpenAdUnitID = appOpenAdUnitId;

            directionToLoadAd(context, initParameters, appOpenAdUnitID);
        }
    }

    private void directionToLoadAd(final Context context, kt initParameters, final String appOpenAdUnitID) {

        c.f.b.c.a.v.a_2.a_3 loadCallback = new c.f.b.c.a.v.a_2.a_3() {

            @Override
            public void a(m loadAdError) {
                // Clearing the flag lets the next loadAd retry; appOpenAd is left unchanged.
                isLoading = false;
                Log.e("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.b);
            }

            @Override
            public void b(Object loadedAd) {
                appOpenAd = (c.f.b.c.a.v.a_2) loadedAd;
                isLoading = false;
                // Starts the four-hour window checked by isAdAvailable.
                loadTimeMillis = (new Date()).getTime();

                Log.e("AppOpenAdManager", "onAdLoaded.");
            }
        };
        Assertions.checkNotNull(context, "Context cannot be null.");
        Assertions.checkNotNull(appOpenAdUnitID, "adUnitId cannot be null.");
        a60 adapterCreator = new a60();
        sp requestFactory = sp.a;
        try {
            tp sizeParcel = tp.f();
            tq clientApi = vq.f.b;
            qr adManager = (qr) new kq(clientApi, context, sizeParcel, appOpenAdUnitID, adapterCreator).d(context, false);
            zp loadOptions = new zp(1);
            if (adManager != null) {
                adManager.B3(loadOptions);
                adManager.i4(new dk(loadCallback, appOpenAdUnitID));
                adManager.J2(requestFactory.a(context, initParameters));
            } else {
                isLoading = false;
            }
        } catch (RemoteException e) {
            isLoading = false;
            g1.l("#007 Could not call remote method.", e);
        }
    }


    public void showAdWithCallback(
            final Activity activity, final MyApplication.Callback callback) {
        // If the app open ad is already showing, do not show the ad again.
        if (isShowing) {
            Log.e("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }

        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (!isAdAvailable()) {
            Log.e("AppOpenAdManager", "The app open ad is not ready yet.");
            // The callback runs before the load is requested, so the caller continues without
            // waiting for an ad.
            callback.onDone();
            loadAd(activity);
            return;
        }

        Log.e("AppOpenAdManager", "Will show ad.");

        // On dismissal or failure the ad is dropped, the caller's callback runs and the next ad is
        // requested. Merely appearing does not run the callback.
        l fullScreenCallback =
                new l() {
                    @Override
                    public void a() {
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null;
                        isShowing = false;

                        Log.e("AppOpenAdManager", "onAdDismissedFullScreenContent.");

                        callback.onDone();
                        loadAd(activity);
                    }

                    @Override
                    public void b(c.f.b.c.a.a_2 adError) {
                        appOpenAd = null;
                        isShowing = false;

                        Log.e("AppOpenAdManager",
                                "onAdFailedToShowFullScreenContent: " + adError.b);

                        callback.onDone();
                        loadAd(activity);
                    }

                    @Override
                    public void c() {
                        Log.e("AppOpenAdManager", "onAdShowedFullScreenContent.");
                    }
                };
        ((ek) appOpenAd).b.a = fullScreenCallback;
        // Set before the show call so a second request while the ad is up is refused by the check
        // above.
        isShowing = true;
        ek shownAd = (ek) appOpenAd;
        try {
            shownAd.a.h1(new c.f.b.c.f.b_2<>(activity), shownAd.b);
        } catch (RemoteException e) {
            isShowing = false;
            g1.l("#007 Could not call remote method.", e);
            callback.onDone();
        }
    }


    /**
     * Shows the ad with a callback that does nothing.
     */
    public void showAd(Activity activity) {

        showAdWithCallback(activity, new MyApplication.Callback() {

            @Override
            public void onDone() {

            }
        });

    }
}
