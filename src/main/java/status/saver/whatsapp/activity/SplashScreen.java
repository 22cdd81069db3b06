/*
 * Shows the splash layout while Firebase Remote Config fetches and activates. Completion reaches
 * checkVersionAndProceed, which compares the installed version code with AppPrefs' live version.
 * It shows an update toast when the live version is higher, then starts a SplashTimer of 3000 ms
 * that ticks every 1000 ms.
 */
package status.saver.whatsapp.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads.AppPrefs;
import app.config.AdConfigListener;
import app.config.SplashTimer;

import status.saver.whatsapp.R;

/**
 * Launcher. Fetches the remote ad config, then counts down and hands over to ChoiceActivity.
 */
public class SplashScreen extends AppCompatActivity {

    public long startTime;
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        remoteConfig = FirebaseRemoteConfig.getInstance();
        // AdConfigListener stores the config and then calls checkVersionAndProceed.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new AdConfigListener(this));
    }

    public void checkVersionAndProceed() {
        long installedVersion;
        try {
            installedVersion = getPackageManager().getPackageInfo(getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // When the package info can't be read, the installed version counts as 0, so any
            // positive live version shows the update toast.
            installedVersion = 0;
        }
        if (AppPrefs.getLiveVersion() > installedVersion) {
            Toast.makeText(this, R.string.update_available, Toast.LENGTH_LONG).show();
        }
        new SplashTimer(this, 3000, 1000).start();
    }
}
