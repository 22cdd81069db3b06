/*
 * Counts down the splash screen, publishing the remaining whole seconds to splash.startTime on
 * each tick. At the end it shows the app-open ad and moves to ChoiceActivity once the ad's
 * callback fires, finishing the splash.
 */
package app.config;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import status.saver.whatsapp.activity.ChoiceActivity;
import status.saver.whatsapp.activity.SplashScreen;
import status.saver.whatsapp.utlity.MyApplication;

public  class SplashTimer extends CountDownTimer {

    public final SplashScreen splash;

    public SplashTimer(SplashScreen splash,long millisInFuture,long countDownInterval) {
        super(millisInFuture,countDownInterval);
        this.splash = splash;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up to whole seconds: 2500 ms left gives 2500 / 1000 = 2, plus 1 = 3.
        splash.startTime = (millisUntilFinished / 1000) + 1;
        Log.e("App is done loading in:", "" + splash.startTime);
    }

    @Override
    public void onFinish() {
        // Reset to 0 because the last tick leaves it at 1 or more.
        splash.startTime = 0;
        Log.e("done....", "1");
        Application app = splash.getApplication();
        // Without MyApplication there is no appOpenAdManager, so the splash goes straight to
        // ChoiceActivity.
        if (!(app instanceof MyApplication)) {
            Log.e("Failed....","Failed to cast application to MyApplication.");
            splash.startActivity(new Intent(splash.getApplicationContext(), ChoiceActivity.class));
            splash.finish();

            return;
        }

        ((MyApplication) app).appOpenAdManager.showAdWithCallback(splash,
                new MyApplication.Callback() {
                    @Override
                    public void onDone() {

                        // Navigation waits for onDone, so the splash stays until the ad flow
                        // reports it is finished.
                        splash.startActivity(new Intent(splash.getApplicationContext(), ChoiceActivity.class));
                        splash.finish();
                    }
                });



    }

}
