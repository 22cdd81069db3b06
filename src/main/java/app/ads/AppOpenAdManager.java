/*
 * Keeps at most one app-open ad loaded and shows it over an activity on request. loadAd starts a
 * request only when the enabled flag read at construction is set, no load is running and no fresh
 * ad is held. The load callback stores the ad and its load time, and isAdAvailable checks that
 * time against a four-hour window. showAdWithCallback either reports done at once and starts a
 * load, or attaches a full-screen callback and shows the ad. Dismissal or a show failure drops the
 * ad, reports done and loads the next one, while isLoading and isShowing stop calls from
 * overlapping.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.util.AdsLog;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AdRequestData;
import com.google.android.gms.internal.ads.AdRequestDataBuilder;
import com.google.android.gms.internal.ads.AdRequestParcelFactory;
import com.google.android.gms.internal.ads.AdSizeParcel;
import com.google.android.gms.internal.ads.AppOpenAdImpl;
import com.google.android.gms.internal.ads.AppOpenAdLoadCallbackWrapper;
import com.google.android.gms.internal.ads.AppOpenAdManagerCreator;
import com.google.android.gms.internal.ads.AppOpenAdOptions;
import com.google.android.gms.internal.ads.ClientApiBroker;
import com.google.android.gms.internal.ads.ClientApiHolder;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.android.gms.internal.ads.RemoteAdManager;

import java.util.Date;

import status.saver.whatsapp.utlity.MyApplication;

public class AppOpenAdManager {

    /**
     * Read once when the class is initialized, so a unit id changed in preferences afterwards is
     * not used until the process restarts.
     */
    public static final String appOpenAdUnitId = AppPrefs.getPrefs().getString("appOpenId", "/6499/example/app-open");

    public AppOpenAd appOpenAd = null;
    public boolean isLoading = false;
    public boolean isShowing = false;
    /**
     * Read from preferences only in the constructor. When false, loadAd does nothing, so
     * showAdWithCallback takes its not-ready path unless appOpenAd is set from outside.
     */
    public boolean isInterEnabled = false;


    public AppOpenAdManager() {


        isInterEnabled = AppPrefs.getInterOpenAdShow();
    }

    /**
     * Wall-clock milliseconds of the last successful load, and 0 before any load; isAdAvailable
     * also requires appOpenAd to be non-null.
     */
    public long loadTimeMillis = 0;

    // A loaded ad counts as available for four hours.
    public final boolean isAdAvailable() {
        // 14400000 = 4 × 60 × 60 × 1000. For an ad loaded at time t, a check at t + 14,399,999
        // passes and a check at t + 14,400,000 fails, because the comparison is strict.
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


            // The request lists one device as a test device, using the same builder pattern as
            // InterstitialAdManager.
            AdRequestDataBuilder requestBuilder = new AdRequestDataBuilder();
            requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequestData adRequest = new AdRequestData(requestBuilder);

            loadAppOpenAd(context, adRequest, appOpenAdUnitId);
        }
    }

    /**
     * Creates a remote ad manager for the app-open format, attaches the options and the wrapped
     * load callback, then sends the request. The result arrives later through loadCallback, which
     * updates appOpenAd, isLoading and loadTimeMillis.
     */
    private void loadAppOpenAd(final Context context, AdRequestData adRequest, final String appOpenAdUnitID) {

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isLoading = false;
                Log.e("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(Object loadedAd) {
                // The cast expects the library to deliver an AppOpenAd, and showAdWithCallback
                // later narrows it further to AppOpenAdImpl.
                appOpenAd = (AppOpenAd) loadedAd;
                isLoading = false;
                // Stamped when the ad arrives, so the four-hour window counts from load
                // completion, not from the request.
                loadTimeMillis = (new Date()).getTime();

                Log.e("AppOpenAdManager", "onAdLoaded.");
            }
        };
        // These throw before any remote call if the context or unit id is null.
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(appOpenAdUnitID, "adUnitId cannot be null.");
        MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
        AdRequestParcelFactory requestFactory = AdRequestParcelFactory.instance;
        try {
            AdSizeParcel sizeParcel = AdSizeParcel.forAppOpenAd();
            ClientApiBroker clientApi = ClientApiHolder.instance.clientApiBroker;
            RemoteAdManager adManager = new AppOpenAdManagerCreator(clientApi, context, sizeParcel, appOpenAdUnitID, adapterCreator).create(context, false);
            AppOpenAdOptions loadOptions = new AppOpenAdOptions(1);
            // If no manager could be created, no request goes out, so isLoading is reset to let a
            // later loadAd try again.
            if (adManager != null) {
                adManager.setAppOpenAdOptions(loadOptions);
                adManager.setAppOpenAdLoadCallback(new AppOpenAdLoadCallbackWrapper(loadCallback, appOpenAdUnitID));
                adManager.loadAd(requestFactory.toParcel(context, adRequest));
            } else {
                isLoading = false;
            }
        } catch (RemoteException e) {
            // A failed remote call likewise clears isLoading; otherwise every later loadAd would
            // return early.
            isLoading = false;
            AdsLog.warnRemote("#007 Could not call remote method.", e);
        }
    }


    /**
     * When an ad is already showing, the callback is not called. Otherwise onDone runs at once
     * when no fresh ad exists or the remote show call throws, or later when the shown ad is
     * dismissed or fails to show.
     */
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
            // onDone comes before loadAd so the caller continues without waiting for the network.
            callback.onDone();
            loadAd(activity);
            return;
        }

        Log.e("AppOpenAdManager", "Will show ad.");

        FullScreenContentCallback fullScreenCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null;
                        // Cleared so the next show request is not rejected as already showing.
                        isShowing = false;

                        Log.e("AppOpenAdManager", "onAdDismissedFullScreenContent.");

                        callback.onDone();
                        // isAdAvailable is now false, so this load passes the guard in loadAd
                        // unless a load is already running.
                        loadAd(activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        appOpenAd = null;
                        isShowing = false;

                        Log.e("AppOpenAdManager",
                                "onAdFailedToShowFullScreenContent: " + adError.getMessage());

                        callback.onDone();
                        loadAd(activity);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.e("AppOpenAdManager", "onAdShowedFullScreenContent.");
                    }
                };
        ((AppOpenAdImpl) appOpenAd).callbackHolder.callback = fullScreenCallback;
        // Set before the show call so a second request during display returns early; it is reset
        // in either full-screen callback or in the catch below.
        isShowing = true;
        AppOpenAdImpl shownAd = (AppOpenAdImpl) appOpenAd;
        try {
            // The callback holder carrying fullScreenCallback is passed with the show call, which
            // is how dismissal and failure reach this class.
            shownAd.remoteAd.show(new ObjectWrapper<>(activity), shownAd.callbackHolder);
        } catch (RemoteException e) {
            isShowing = false;
            AdsLog.warnRemote("#007 Could not call remote method.", e);
            // appOpenAd is kept here, so a later call can try to show it again while it is within
            // the window.
            callback.onDone();
        }
    }


    /**
     * Uses a no-op callback, for callers that don't need to know when the ad ends.
     */
    public void showAd(Activity activity) {

        showAdWithCallback(activity, new MyApplication.Callback() {

            @Override
            public void onDone() {

            }
        });

    }
}
