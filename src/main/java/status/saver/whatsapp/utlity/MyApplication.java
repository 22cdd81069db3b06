/*
 * Application that applies the saved UI language before anything else, then in onCreate sets up
 * ads, the Room database and the sticker directory. It also asks the app-open ad manager to show
 * an ad whenever the whole process comes to the foreground. Activity starts are tracked to
 * remember which activity is on top, and process ON_START passes that activity to the ad manager.
 * The callbacks are registered before appOpenAdManager is built, which holds because no activity
 * starts until onCreate returns.
 */
package status.saver.whatsapp.utlity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.ads.AppOpenAdManager;
import app.base.core.ads.LocaleHelper;
import app.sticker.StickerFiles;

import status.saver.whatsapp.whatsticker.db.RoomDB;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static handle to the Room database, filled in onCreate and read elsewhere as
     * MyApplication.database; it is null until then.
     */
    public static RoomDB database;

    public AppOpenAdManager appOpenAdManager;
    public static MyApplication instance;
    public Activity currentActivity;

    @Override
    public void attachBaseContext(Context base) {

        // This runs before onCreate, so only the base context is available; the language code is
        // read from default preferences under this key and falls back to "en" when none was
        // stored.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(base);
        String appLangCode = prefs.getString("Locale.Helper.Selected.Language", "en"); // Default to English

        // Apply the stored locale language
        Context newBase = LocaleHelper.setLocale(base, appLangCode);
        super.attachBaseContext(newBase);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            instance = this;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();
        database = RoomDB.getInstance(this);

        StickerFiles.createStickerDir(this);


    }

    /**
     * Process-level ON_START, dispatched through the generated lifecycle adapter; the ad is shown
     * over whatever activity onActivityStarted last recorded.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        appOpenAdManager.showAd(currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Activities started while the app-open ad is showing are not recorded, so currentActivity
        // keeps the last activity started before the ad appeared.
        if (!appOpenAdManager.isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public interface Callback {
        void onDone();
    }
}
