/*
 * Parses one JSON object from remote config and writes nine ad and version settings into AppPrefs,
 * one commit per key, before handing control back to SplashScreen.checkVersionAndProceed.
 */
package app.config;

import android.util.Log;

import app.ads.AppPrefs;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

import status.saver.whatsapp.activity.SplashScreen;

/**
 * Reacts to a Boolean task and, when task.isSuccessful() is true, copies ad settings from the
 * remote config string "data" into AppPrefs, then lets the splash screen continue.
 */
public class AdConfigListener implements OnCompleteListener<Boolean> {

    /**
     * Supplies remoteConfig to read from and checkVersionAndProceed to resume; it must be non-null
     * when the task completes.
     */
    public final SplashScreen splashScreen;

    public AdConfigListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // When task.isSuccessful() is false nothing runs, so checkVersionAndProceed is never called
        // from this listener.
        if (task.isSuccessful()) {
            Log.e("data......", "" + splashScreen.remoteConfig.getString("data"));
            try {
                // A missing key or wrong type makes its getter throw JSONException, and keys are
                // read in order. For example, if "appVersion" is absent, adShow through appOpenId
                // are already committed, while LiveVersion, adPosition, adShowCounter and
                // interOpenAdShow keep their old values.
                JSONObject jsonObject = new JSONObject(splashScreen.remoteConfig.getString("data"));

                Boolean adShow = jsonObject.getBoolean("adShow");
                // commit() writes synchronously, so each value is saved before the next key is
                // parsed.
                AppPrefs.getPrefs().edit().putBoolean("adShow", adShow).commit();

                String bannerId = jsonObject.getString("bannerId");
                AppPrefs.getPrefs().edit().putString("bannerId", bannerId).commit();

                String nativeId = jsonObject.getString("nativeId");
                AppPrefs.getPrefs().edit().putString("nativeId", nativeId).commit();

                // The JSON key interId is stored under the pref name interstitialId, and
                // appVersion under LiveVersion; readers must use the pref names.
                String interId = jsonObject.getString("interId");
                AppPrefs.getPrefs().edit().putString("interstitialId", interId).commit();

                String openAppId = jsonObject.getString("appOpenId");
                AppPrefs.getPrefs().edit().putString("appOpenId", openAppId).commit();

                int appVersion = jsonObject.getInt("appVersion");
                AppPrefs.getPrefs().edit().putInt("LiveVersion", appVersion).commit();

                int adPosition = jsonObject.getInt("adPosition");
                AppPrefs.getPrefs().edit().putInt("adPosition", adPosition).commit();

                int adShowCounter = jsonObject.getInt("adShowCounter");
                AppPrefs.getPrefs().edit().putInt("adShowCounter", adShowCounter).commit();

                Boolean interOpenAdShow = jsonObject.getBoolean("interOpenAdShow");
                AppPrefs.getPrefs().edit().putBoolean("interOpenAdShow", interOpenAdShow).commit();

                // These reads only log; their fallback values appear only if a key was never
                // written.
                Log.e("adShow......", "" + AppPrefs.getPrefs().getBoolean("adShow", true));
                Log.e("bannerId......", "" + AppPrefs.getPrefs().getString("bannerId", "/6499/example/banner"));
                Log.e("nativeId......", "" + AppPrefs.getNativeId());
                Log.e("interstitialId......", "" + AppPrefs.getPrefs().getString("interstitialId", "/6499/example/interstitial"));
                Log.e("appVersion......", "" + AppPrefs.getLiveVersion());
                Log.e("adPosition......", "" + AppPrefs.getAdPosition());
                Log.e("adShowCounter......", "" + AppPrefs.getPrefs().getInt("adShowCounter", 3));
                Log.e("interOpenAdShow......", "" + AppPrefs.getInterOpenAdShow());

                // Each successful completion reaches checkVersionAndProceed exactly once, here or
                // in the catch below.
                splashScreen.checkVersionAndProceed();

            } catch (JSONException e) {
                // After a parse error the splash still proceeds, using whatever settings were
                // committed before the failure.
                splashScreen.checkVersionAndProceed();
                Log.e("Error", "" + e.toString());
            }

        }

    }
}
