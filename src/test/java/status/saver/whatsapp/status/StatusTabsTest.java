/*
 * Robolectric tests for the main screen's three status tabs. Each test puts files in the fixed
 * status and saved folders with the StatusTestBase helpers and starts MainActivity. It then takes
 * the images, videos and saved fragments from the pager adapter of the current HomeFragment, and
 * checks their grids, their empty-state texts and the drawer's messenger switch. tabs() reads
 * HomeFragment.instance on every call, so after the drawer replaces the home fragment it returns
 * the new pager's adapter. The tests rely on the base class clearing the folders and resetting the
 * static AdUtils fields before each one.
 */
package status.saver.whatsapp.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapters.TabPagerAdapter;
import app.ads.AdUtils;
import app.ads.CountStore;
import app.media.ui.HomeFragment;
import app.status.ui.ImagesFragment;
import app.status.ui.SavedFragment;
import app.status.ui.VideosFragment;
import status.saver.whatsapp.R;
import status.saver.whatsapp.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StatusTabsTest extends StatusTestBase {

    static TabPagerAdapter tabs() {
        return (TabPagerAdapter) HomeFragment.instance.viewPager.getAdapter();
    }

    @Test
    public void tabsListTheStatusAndSavedFoldersAndRefresh() throws Exception {
        // The files exist before startMain, so the first load finds them: one image and one video
        // in the status folder, and one image in the saved WhatsApp folder.
        image(CountStore.whatsAppPath, "a.jpg");
        video(CountStore.whatsAppPath, "b.mp4");
        image(SAVED + "WhatsApp/", "c.jpg");
        // setup plus the looper idle inside startMain, with AsyncTasks run inline by the base
        // class, means the lists are already loaded when startMain returns.
        startMain();
        assertEquals("Saved", tabs().getPageTitle(2));
        // Pager positions 0, 1 and 2 are the images, videos and saved tabs; the title check above
        // and these casts depend on that order.
        ImagesFragment images = (ImagesFragment) tabs().getItem(0);
        VideosFragment videos = (VideosFragment) tabs().getItem(1);
        SavedFragment saved = (SavedFragment) tabs().getItem(2);
        // an ad cell before each group of statuses
        assertEquals(2, images.recyclerView.getChildCount());
        assertEquals(CountStore.whatsAppPath + "a.jpg", images.adapter.items.get(1).path);
        // The videos grid likewise holds the ad cell plus b.mp4.
        assertEquals(2, videos.recyclerView.getChildCount());
        assertEquals(SAVED + "WhatsApp/c.jpg", saved.savedAdapter.mediaItems.get(1).path);
        // In each of the three grids, the ad cell at position 0 takes two spans and a status cell
        // takes one.
        for (androidx.recyclerview.widget.RecyclerView grid : Arrays.asList(images.recyclerView, videos.recyclerView, saved.recyclerView)) {
            assertEquals(2, grid.layoutManager.spanSize(0));
            assertEquals(1, grid.layoutManager.spanSize(1));
        }

        // A file added after start stays hidden until onRefresh. idle runs the reload that
        // onRefresh posts, and the count becomes 3: the ad cell, a.jpg and d.jpg.
        image(CountStore.whatsAppPath, "d.jpg");
        images.onRefresh();
        idle();
        assertEquals(3, images.recyclerView.getChildCount());
    }

    @Test
    public void emptyAndMissingFoldersShowTheirText() {
        // The status folder exists but is empty, and registering a package named com.whatsapp
        // makes the messenger look installed; the saved folder is never created.
        dir(CountStore.whatsAppPath);
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new ApplicationInfo();
        whatsApp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        startMain();
        ImagesFragment images = (ImagesFragment) tabs().getItem(0);
        VideosFragment videos = (VideosFragment) tabs().getItem(1);
        SavedFragment saved = (SavedFragment) tabs().getItem(2);
        // This is the images tab's text for a status folder that exists but holds nothing.
        assertEquals("No Images Availableilable \n Check Out some Status & come back again...", images.emptyText.getText().toString());
        assertEquals("No Video Available \n Check Out some Status & come back again...", videos.emptyText.getText().toString());
        // no saved folder while the messenger is installed (not installed: see the drawer test)
        assertEquals(View.VISIBLE, saved.emptyText.getVisibility());
        // This saved-tab text, with "Found", differs from the one in the next test, where the
        // saved path exists but cannot be listed.
        assertEquals("No Saved Status Foundilable \n Saved some status & come back again...", saved.emptyText.getText().toString());
    }

    @Test
    public void foldersThatCantBeListedShowTheEmptyText() throws Exception {
        // a file in place of each folder: it exists, but listing it gives null
        for (String path : new String[]{CountStore.whatsAppPath, SAVED + "WhatsApp/"}) {
            File f = new File(path);
            // The parent folder must exist for createNewFile to succeed. Recording the plain file
            // lets removeFiles delete it and then climb through its empty parents.
            dir(f.getParent());
            assertTrue(f.createNewFile());
            created.add(f);
        }
        startMain();
        assertEquals("No Images Availableilable \n Check Out some Status & come back again...", ((ImagesFragment) tabs().getItem(0)).emptyText.getText().toString());
        assertEquals("No Video Available \n Check Out some Status & come back again...", ((VideosFragment) tabs().getItem(1)).emptyText.getText().toString());
        assertEquals("No Saved Status Available \n Saved some status & come back again...", ((SavedFragment) tabs().getItem(2)).emptyText.getText().toString());
    }

    @Test
    public void drawerItemSwitchesTheVariant() throws Exception {
        // The files go only into the GB folder. setUp selects messenger 1, so these files appear
        // only after the drawer switch.
        image(CountStore.gbWhatsAppPath, "g.jpg");
        video(CountStore.gbWhatsAppPath, "g.mp4");
        MainActivity activity = startMain();
        HomeFragment first = HomeFragment.instance;
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Clicking the toolbar's navigation button opens the drawer at the start edge.
        navigationButton(activity.findViewById(R.id.toolbar)).performClick();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // click idles the looper, so the fragment swap that the row triggers has finished before
        // the asserts run.
        click(row(nav, "GB WhatsApp"));

        assertEquals(2, AdUtils.selectedMessenger);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // A new HomeFragment replaces the first one, which is why tabs() must read
        // HomeFragment.instance again rather than keep the old adapter.
        assertNotSame(first, HomeFragment.instance);
        assertEquals(CountStore.gbWhatsAppPath + "g.jpg", ((ImagesFragment) tabs().getItem(0)).adapter.items.get(1).path);
        assertEquals(2, ((VideosFragment) tabs().getItem(1)).recyclerView.getChildCount());
        // No package is installed in this test, so the saved tab reports the GB messenger as not
        // installed instead of showing the empty-folder text.
        assertEquals("GB WhatsApp Not Installed", ((SavedFragment) tabs().getItem(2)).emptyText.getText().toString());

        // back closes an open drawer first, then leaves
        drawer.openDrawer(Gravity.START);
        activity.onBackPressed();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // The first back press is used up closing the drawer, and the activity stays open; only
        // the second one finishes it.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns the first ImageButton among the toolbar's direct children, which these tests treat
     * as the navigation icon. It throws AssertionError if there is none, so the test fails with a
     * clear reason.
     */
    static View navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    /**
     * Scans the navigation view's list for a row tagged with a MenuItem whose text equals title,
     * which skips headers and any untagged views. If no row matches, the AssertionError carries
     * the missing title.
     */
    static View row(NavigationView nav, String title) {
        for (int i = 0; i < nav.list.getChildCount(); i++) {
            View v = nav.list.getChildAt(i);
            if (v.getTag() instanceof MenuItem && title.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        throw new AssertionError(title);
    }
}
