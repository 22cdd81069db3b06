/*
 * Both tests go through startFromLauncher. It resolves the launcher intent, runs the splash,
 * advances the main looper by four seconds of simulated time, and builds the next activity from
 * the intent the splash started. The first test prints what the home screen shows. The second
 * points the remote.config.file system property at a temporary JSON file. It then checks that the
 * JSON values end up in AppPrefs and that the newer-version toast appears.
 */
package status.saver.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.AppPrefs;
import status.saver.whatsapp.activity.ChoiceActivity;
import status.saver.whatsapp.activity.SplashScreen;

/**
 * Starts the app from its launcher and follows the splash to the home screen. Also the README's
 * start command: it prints the activity reached and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static Activity startFromLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails if the manifest's launcher entry stops being the splash.
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // The config task's listener, then the splash countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ChoiceActivity.class.getName(), next.getComponent().getClassName());
        // setup drives the activity to the visible state so that its views can be read.
        return Robolectric.buildActivity(ChoiceActivity.class, next).setup().get();
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown also checks ancestors, so text inside hidden containers is skipped, and so is
        // empty text.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void launcherHandsOverToHome() {
        Activity home = startFromLauncher();
        List<String> texts = new ArrayList<>();
        collectTexts(home.getWindow().getDecorView(), texts);
        System.out.println("Activity reached: " + home.getClass().getName());
        System.out.println("Visible texts: " + texts);
        // Both home entry labels must be among the visible texts.
        assertTrue(texts.contains("WhatsApp Cleaner"));
        assertTrue(texts.contains("Sticker Maker"));
    }

    @Test
    public void servedConfigIsStoredAndNewerVersionAnnounced() throws Exception {
        File config = File.createTempFile("remote-config", ".json");
        Files.write(config.toPath(), ("{\"data\": {\"adShow\": false, \"bannerId\": \"b1\", \"nativeId\": \"n1\","
                + " \"interId\": \"i1\", \"appOpenId\": \"o1\", \"appVersion\": 2, \"adPosition\": 5,"
                + " \"adShowCounter\": 2, \"interOpenAdShow\": false}}").getBytes("UTF-8"));
        // The property is set before the splash starts and cleared in finally, so other tests keep
        // the normal config source.
        System.setProperty("remote.config.file", config.getPath());
        try {
            startFromLauncher();
        } finally {
            System.clearProperty("remote.config.file");
            config.delete();
        }
        assertEquals("n1", AppPrefs.getNativeId());
        // interId is stored under the key interstitialId, so the JSON names and the pref keys
        // differ.
        assertEquals("i1", AppPrefs.getPrefs().getString("interstitialId", null));
        assertEquals(2, AppPrefs.getLiveVersion());
        assertEquals(5, AppPrefs.getAdPosition());
        assertEquals("A newer version is available", ShadowToast.getTextOfLatestToast());
    }
}
