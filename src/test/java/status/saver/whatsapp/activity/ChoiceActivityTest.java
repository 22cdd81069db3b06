/*
 * Checks the home screen's buttons and back-press dialog with Robolectric. Each button test
 * clicks, idles the main looper to run posted work, and reads the next started intent. Back shows
 * a rate dialog instead of finishing: its rate entry stores a flag and opens the store page, while
 * exit finishes the activity. One test makes unresolvable intents fail, to check the no-store
 * toast. The last test checks that the loading dialog fills and closes when its updates arrive all
 * at once.
 */
package status.saver.whatsapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdUtils;
import app.ads.AppPrefs;
import status.saver.whatsapp.R;
import status.saver.whatsapp.whatsticker.StickerMainActivity;

@RunWith(RobolectricTestRunner.class)
public class ChoiceActivityTest {

    /**
     * Expected target of both rate paths and the link inside the share text.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=status.saver.whatsapp";

    private ChoiceActivity start() {
        return Robolectric.buildActivity(ChoiceActivity.class).setup().get();
    }

    private static Intent clickAndGetStarted(ChoiceActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric consumes the intent it returns and gives null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void cleanerButtonOpensCleaner() {
        ChoiceActivity activity = start();
        // The saver entry is hidden from API 30 on.
        assertEquals(View.GONE, activity.findViewById(R.id.saverBtn).getVisibility());
        Intent started = clickAndGetStarted(activity, R.id.cleanerBtn);
        assertEquals(WhatsAppCleanerActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void stickerButtonOpensStickerMaker() {
        Intent started = clickAndGetStarted(start(), R.id.stickerBtn);
        assertEquals(StickerMainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void rateOpensStorePage() {
        Intent started = clickAndGetStarted(start(), R.id.rate);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(STORE_PAGE, started.getDataString());
    }

    @Test
    public void shareOffersTheAppLinkInAChooser() {
        Intent started = clickAndGetStarted(start(), R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        assertEquals("choose one", started.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real SEND intent, which carries the subject and the text.
        Intent send = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Status Saver", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("\nNow Download Your Whatsapp Status just click on link and download app : \n\n"
                + STORE_PAGE + " \n\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static Dialog pressBack(ChoiceActivity activity) {
        // Back must leave the activity open and show the dialog.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        return dialog;
    }

    @Test
    public void backShowsRateDialogWhoseRateOpensStore() {
        ChoiceActivity activity = start();
        Dialog dialog = pressBack(activity);
        dialog.findViewById(R.id.cv_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The flag is stored as the string "true", not as a boolean.
        assertEquals("true", AppPrefs.getPrefs().getString("rateOrNot", null));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(STORE_PAGE, started.getDataString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rateDialogExitFinishesHome() {
        ChoiceActivity activity = start();
        Dialog dialog = pressBack(activity);
        dialog.findViewById(R.id.rl_exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        // Exit finishes the activity without starting anything.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateWithoutStoreSaysSoAndStays() {
        ChoiceActivity activity = start();
        // With this on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException. The test environment has no store app, so both rate paths hit
        // their fallback toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.cannot_find_play_store), ShadowToast.getTextOfLatestToast());
        // Cleared so that the next assertion sees the dialog path's toast, not the button's.
        ShadowToast.reset();
        pressBack(activity).findViewById(R.id.cv_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.cannot_find_play_store), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loadingDialogShowsAndClosesByItselfEvenWhenTheMainThreadIsBusy() throws InterruptedException {
        ChoiceActivity activity = start();
        AdUtils.showLoadingDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ProgressBar bar = dialog.findViewById(R.id.pBar);
        // The progress thread steps every 200 ms; the main thread runs none of its posted
        // updates until the last step is over.
        for (int i = 0; i < 300 && AdUtils.progressCount < 100; i++) {
            Thread.sleep(20);
        }
        // Extra time for the thread to finish its last 200 ms step and post its final updates.
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the queued updates run, the bar is full and the dialog has dismissed itself.
        assertEquals(bar.getMax(), bar.getProgress());
        assertFalse(dialog.isShowing());
    }
}
