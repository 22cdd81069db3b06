/*
 * Exercises the Saved tab of the status screen. It covers selection through a long press and the
 * action-mode menu, leaving the tab in the middle of a selection, and opening a saved file in
 * FileSlider. Files are written into SAVED plus the messenger folder before startMain. The grid
 * holds them from position 1 on, so with two files the cells are 1 and 2. Menu actions are fired
 * by calling the fragment's action callback with items taken from the live action mode's menu.
 */
package status.saver.whatsapp.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.adapters.SavedMediaAdapter;
import app.ads.AdUtils;
import app.media.ui.HomeFragment;
import app.media.ui.MediaPageFragment;
import app.status.ui.SavedFragment;
import status.saver.whatsapp.R;
import status.saver.whatsapp.activity.FileSlider;
import status.saver.whatsapp.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SavedTabTest extends StatusTestBase {
    static final String DIR = SAVED + "WhatsApp/";

    /**
     * The Saved tab is the third page of the tab adapter.
     */
    static SavedFragment saved() {
        return (SavedFragment) StatusTabsTest.tabs().getItem(2);
    }

    static View cell(int pos) {
        // This is a child index within the tab's grid, and position 0 is not a file.
        return saved().recyclerView.getChildAt(pos);
    }

    @Test
    public void selectSelectAllShareSaveAllAndDelete() throws Exception {
        File a = image(DIR, "a.jpg");
        File b = image(DIR, "b.jpg");
        MainActivity activity = startMain();
        SavedFragment saved = saved();
        // A long press both starts the action mode and selects that cell.
        assertTrue(cell(1).performLongClick());
        idle();
        assertNotNull(saved.actionMode);
        assertEquals(Arrays.asList(1), saved.savedAdapter.getSelectedItems());

        // Menu clicks are fed straight to the callback, but each item is taken from the real menu,
        // so the ids must exist there.
        saved.actionCallback.onActionItemClicked(saved.actionMode, saved.actionMode.mode.getMenu().findItem(R.id.action_select_all));
        assertEquals(Arrays.asList(1, 2), saved.savedAdapter.getSelectedItems());
        saved.actionCallback.onActionItemClicked(saved.actionMode, saved.actionMode.mode.getMenu().findItem(R.id.action_share));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        // Sharing ends the action mode.
        assertNull(saved.actionMode);

        assertTrue(cell(2).performLongClick());
        // Save all also ends the action mode, so a fresh long press is needed before the delete.
        saved.actionCallback.onActionItemClicked(saved.actionMode, saved.actionMode.mode.getMenu().findItem(R.id.action_saveall));
        assertNull(saved.actionMode);
        assertTrue(cell(2).performLongClick());
        saved.actionCallback.onActionItemClicked(saved.actionMode, saved.actionMode.mode.getMenu().findItem(R.id.action_select_all));
        saved.actionCallback.onActionItemClicked(saved.actionMode, saved.actionMode.mode.getMenu().findItem(R.id.action_delete));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        // Files are removed only after the confirmation's positive button is pressed. Idling lets
        // the removal and the grid refresh finish.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(a.exists());
        assertFalse(b.exists());
        // The folder stays but is empty, the grid has no items left, and the empty text shows.
        assertEquals(0, new File(DIR).list().length);
        assertEquals(0, saved.savedAdapter.getItemCount());
        assertEquals(View.VISIBLE, saved.emptyText.getVisibility());
        assertNull(saved.actionMode);
    }

    @Test
    public void leavingTheSavedTabEndsTheSelection() throws Exception {
        image(DIR, "a.jpg");
        startMain();
        HomeFragment.instance.tabLayout.getChildAt(2).performClick();
        cell(1).performLongClick();
        assertNotNull(saved().actionMode);
        // Clicking another child of the tab strip must end the action mode and also clear the
        // positions the adapter stored.
        HomeFragment.instance.tabLayout.getChildAt(1).performClick();
        idle();
        assertNull(saved().actionMode);
        assertEquals(0, saved().savedAdapter.selectedPositions.size());
    }

    @Test
    public void tapOpensFileSliderWhosePageShares() throws Exception {
        image(DIR, "a.jpg");
        image(DIR, "b.jpg");
        MainActivity activity = startMain();
        // The path at cell 2 is read before the tap, so the viewer's item can be matched against
        // it.
        String b = saved().savedAdapter.mediaItems.get(2).path;
        click(cell(2));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileSlider.class.getName(), open.getComponent().getClassName());
        assertEquals(3, AdUtils.sliderSource);
        // The intent carries only a position; the items themselves are read from
        // AdUtils.sliderItems.
        assertEquals(b, AdUtils.sliderItems.get(open.getIntExtra("pos", -1)).path);

        ActivityController<FileSlider> controller = Robolectric.buildActivity(FileSlider.class, open).setup();
        FileSlider slider = controller.get();
        idle();
        assertEquals("Saved", slider.getActionBar().getTitle());
        View view = page(slider, open.getIntExtra("pos", -1));
        assertNotNull(((ImageView) view.findViewById(R.id.ivImage)).getDrawable());
        // A saved file's page hides the download button.
        assertEquals(View.GONE, view.findViewById(R.id.btnDownload).getVisibility());
        click(view.findViewById(R.id.btnShare));
        // Share opens a chooser, and the actual send intent is the chooser's EXTRA_INTENT.
        Intent send = shadowOf(slider).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(new File(b).getName()));

        // after a rotation the re-created page shows its file again
        slider = controller.recreate().get();
        idle();
        // The page is looked up afresh, because the recreated activity has new fragment instances.
        assertNotNull(((ImageView) page(slider, open.getIntExtra("pos", -1)).findViewById(R.id.ivImage)).getDrawable());
    }

    static View page(FileSlider slider, int pos) {
        // Searches the platform fragment manager and casts every fragment there to
        // MediaPageFragment, so any other kind would fail the cast. If no page matches, the method
        // throws an AssertionError.
        for (android.app.Fragment f : slider.getFragmentManager().getFragments()) {
            if (((MediaPageFragment) f).position == pos) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + pos);
    }
}
