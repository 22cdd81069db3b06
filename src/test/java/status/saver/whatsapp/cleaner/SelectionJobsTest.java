/*
 * Runs the same selection scenarios on each of the seven cleaner screens. SCREENS gives each
 * screen class with its folder and file extension. selecting fills that folder, opens the screen
 * and enters selection mode with a long press. Every test except the last loops over all screens
 * in one run, so selecting wipes the folders first, and the @After wipe clears what the final pass
 * left. Delete requests go to MediaStoreStandIn, registered before each test, and shares and
 * requests are read back as started intents.
 */
package status.saver.whatsapp.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static status.saver.whatsapp.cleaner.Cleaner.MEDIA;
import static status.saver.whatsapp.cleaner.Cleaner.checked;
import static status.saver.whatsapp.cleaner.Cleaner.click;
import static status.saver.whatsapp.cleaner.Cleaner.count;
import static status.saver.whatsapp.cleaner.Cleaner.list;
import static status.saver.whatsapp.cleaner.Cleaner.nextStarted;
import static status.saver.whatsapp.cleaner.Cleaner.row;
import static status.saver.whatsapp.cleaner.Cleaner.shown;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import host.MediaStoreStandIn;
import status.saver.whatsapp.Fragment.cleaner.AudioFragment;
import status.saver.whatsapp.Fragment.cleaner.DocumentFragment;
import status.saver.whatsapp.Fragment.cleaner.GifFragment;
import status.saver.whatsapp.Fragment.cleaner.RootImagesFragment;
import status.saver.whatsapp.Fragment.cleaner.RootVideoFragment;
import status.saver.whatsapp.Fragment.cleaner.StickerFragment;
import status.saver.whatsapp.Fragment.cleaner.VoiceNotesFragment;
import status.saver.whatsapp.R;

/** Selection, close, back, delete and share, on each cleaner screen. */
@RunWith(RobolectricTestRunner.class)
public class SelectionJobsTest {
    /**
     * Each row holds the screen class, folder and extension. The gif screen also uses .mp4, but in
     * its own folder.
     */
    static final Object[][] SCREENS = {
            {RootImagesFragment.class, MEDIA + "WhatsApp Images/", ".jpg"},
            {RootVideoFragment.class, MEDIA + "WhatsApp Video/", ".mp4"},
            {DocumentFragment.class, MEDIA + "WhatsApp Documents/", ".pdf"},
            {AudioFragment.class, MEDIA + "WhatsApp Audio/", ".mp3"},
            {GifFragment.class, MEDIA + "WhatsApp Animated Gifs/", ".mp4"},
            {StickerFragment.class, MEDIA + "WhatsApp Stickers/", ".webp"},
            {VoiceNotesFragment.class, MEDIA + "WhatsApp Voice Notes/", ".opus"},
    };

    @Before
    public void installMediaProvider() {
        // Registers MediaStoreStandIn under the media store's authority, so the screens' delete
        // requests reach it.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    @After
    public void wipe() {
        Cleaner.wipe();
    }

    /** Puts n files in the screen's folder, opens it and long-presses the first row. */
    static Activity selecting(Object[] screen, int files) throws Exception {
        // Clears the files a previous loop pass left, so the row count checked below equals the
        // number of files.
        Cleaner.wipe();
        for (int i = 0; i < files; i++) {
            // Names run f0, f1 and so on, each with the screen's extension.
            Cleaner.put((String) screen[1], "f" + i + screen[2]);
        }
        @SuppressWarnings("unchecked")
        Activity activity = Cleaner.open((Class<? extends Activity>) screen[0]);
        // All files must be attached as rows; otherwise row indexes past the visible ones would
        // give null.
        assertEquals(files, list(activity).getChildCount());
        // performLongClick returns true only when a handler consumed the press.
        assertTrue(row(activity, 0).performLongClick());
        return activity;
    }

    @Test
    public void longPressStartsSelectionAndTapsAndIconsToggleRows() throws Exception {
        for (Object[] screen : SCREENS) {
            Activity activity = selecting(screen, 2);
            assertEquals(View.VISIBLE, shown(activity, R.id.editBar));
            assertEquals(View.GONE, shown(activity, R.id.actionBar));
            // The long press enters selection mode without selecting the pressed row.
            assertEquals("Item selected : 0", count(activity));
            assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.itemUnCheckIV).getVisibility());

            // Tapping a row and tapping its empty check icon both select it; tapping the checked
            // icon or tapping the row again both clear it.
            row(activity, 0).performClick();
            click(activity, 1, R.id.itemUnCheckIV);
            assertTrue(checked(activity, 0) && checked(activity, 1));
            assertEquals("Item selected : 2", count(activity));

            click(activity, 1, R.id.itemCheckIV);
            row(activity, 0).performClick();
            assertFalse(checked(activity, 0) || checked(activity, 1));
            // The screen class is the failure message, so a failure names the screen that broke.
            assertEquals(screen[0].toString(), "Item selected : 0", count(activity));
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void selectionStopsAtTwentyWithAToastAndSharesTwentyFiles() throws Exception {
        for (Object[] screen : SCREENS) {
            // Twenty-one rows are one more than the limit.
            Activity activity = selecting(screen, 21);
            for (int i = 0; i < 21; i++) {
                // Even rows are selected by tapping the row and odd rows through the icon, so both
                // paths count toward the limit. Only rows 0 to 19 end up checked, and the attempt
                // on row 20 brings the toast.
                if (i % 2 == 0) {
                    row(activity, i).performClick();
                } else {
                    click(activity, i, R.id.itemUnCheckIV);
                }
                assertEquals(screen[0] + " row " + i, i < 20, checked(activity, i));
            }
            assertEquals("Item selected : 20", count(activity));
            assertEquals("Item select reach limit..", ShadowToast.getTextOfLatestToast());

            // Freeing one slot drops the count to 19. Row 19 can then be selected again, bringing
            // the count back to 20.
            row(activity, 19).performClick();
            assertFalse(checked(activity, 19));
            assertEquals("Item selected : 19", count(activity));
            row(activity, 19).performClick();
            activity.findViewById(R.id.shareItemIV).performClick();
            List<Uri> uris = nextStarted().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            // The set proves that the twenty shared URIs are distinct.
            assertEquals(20, new HashSet<>(uris).size());
        }
    }

    @Test
    public void closeAndBackLeaveSelectionBeforeBackLeavesTheScreen() throws Exception {
        for (Object[] screen : SCREENS) {
            Activity activity = selecting(screen, 2);
            row(activity, 0).performClick();
            // The close icon leaves selection completely: the bars swap back, the check icons are
            // hidden and the selection is dropped.
            activity.findViewById(R.id.closeIV).performClick();
            assertEquals(View.GONE, shown(activity, R.id.editBar));
            assertEquals(View.VISIBLE, shown(activity, R.id.actionBar));
            assertEquals(View.GONE, row(activity, 0).findViewById(R.id.itemUnCheckIV).getVisibility());
            assertFalse(checked(activity, 0));

            // A long press on another row enters selection again, and row 0 is then selected with
            // a single tap.
            row(activity, 1).performLongClick();
            row(activity, 0).performClick();
            assertTrue(checked(activity, 0));
            assertEquals("Item selected : 1", count(activity));
            // The first back only leaves selection mode; the screen stays open until the back
            // button is pressed.
            activity.onBackPressed();
            assertEquals(View.GONE, shown(activity, R.id.editBar));
            assertFalse(activity.isFinishing());
            activity.findViewById(R.id.back).performClick();
            assertTrue(screen[0].toString(), activity.isFinishing());
        }
    }

    @Test
    public void deleteAsksThenRemovesTheFilesTheUserApproves() throws Exception {
        for (Object[] screen : SCREENS) {
            Activity activity = selecting(screen, 3);
            row(activity, 0).performClick();
            row(activity, 2).performClick();
            // Rows 0 and 2 are selected, so the file of row 1 is the one expected to remain.
            activity.findViewById(R.id.deleteItemIV).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Yes closes the dialog and starts a delete request instead of removing the files
            // directly.
            dialog.findViewById(R.id.yes).performClick();
            assertFalse(dialog.isShowing());

            Intent request = nextStarted();
            assertEquals(MediaStoreStandIn.ACTION_DELETE_REQUEST, request.getAction());
            // The request was launched as an intent sender, and its request code routes the
            // results below back to the screen.
            int requestCode = shadowOf(activity).getLastIntentSenderRequest().requestCode;
            // Refused: nothing changes.
            shadowOf(activity).callOnActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            assertEquals(3, list(activity).getChildCount());
            assertEquals("Item selected : 2", count(activity));

            // The request is approved before the OK result is delivered, in the same order as a
            // user granting it.
            MediaStoreStandIn.approve(request);
            shadowOf(activity).callOnActivityResult(requestCode, Activity.RESULT_OK, null);
            // One file remains on disk and in the list, and the selection count resets to 0.
            File[] left = new File((String) screen[1]).listFiles();
            assertEquals(1, left.length);
            assertEquals(1, list(activity).getChildCount());
            assertEquals("Item selected : 0", count(activity));
            // Every screen, not only the images screen, is expected to show this same toast text.
            assertEquals(screen[0].toString(), "Image deleted.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void noIsAnsweredWithoutAnyRequest() throws Exception {
        // SCREENS[2] is the documents screen, here holding a single file.
        Activity activity = selecting(SCREENS[2], 1);
        row(activity, 0).performClick();
        activity.findViewById(R.id.deleteItemIV).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        // Answering no starts no delete request at all, and the file stays.
        assertEquals(null, nextStarted());
        assertEquals(1, new File((String) SCREENS[2][1]).listFiles().length);
    }

    @Test
    public void shareSendsTheSelectedFilesThroughTheFileProvider() throws Exception {
        for (Object[] screen : SCREENS) {
            Activity activity = selecting(screen, 3);
            row(activity, 0).performClick();
            row(activity, 1).performClick();
            activity.findViewById(R.id.shareItemIV).performClick();

            Intent share = nextStarted();
            // Several files go out in one send, with a wildcard type.
            assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
            assertEquals("*/*", share.getType());
            List<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            assertEquals(2, uris.size());
            List<String> names = new ArrayList<>();
            for (Uri uri : uris) {
                // Each URI uses the app's file provider authority rather than a file path.
                assertEquals("status.saver.whatsapp.provider", uri.getAuthority());
                names.add(uri.getLastPathSegment());
            }
            // The two names must differ, so both selected files are shared rather than one file
            // twice.
            assertTrue(screen[0].toString(), names.get(0).endsWith((String) screen[2]) && !names.get(0).equals(names.get(1)));
        }
    }
}
