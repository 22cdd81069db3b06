package status.saver.whatsapp.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.adapters.TabPagerAdapter;
import app.ads.CountStore;
import app.media.ui.HomeFragment;
import app.status.ui.ImagesFragment;
import app.status.ui.SavedFragment;
import app.status.ui.VideosFragment;

@RunWith(RobolectricTestRunner.class)
public class StatusTabsTest extends StatusTestBase {

    @Test
    public void tabsListTheStatusAndSavedFolders() throws Exception {
        image(CountStore.whatsAppPath, "a.jpg");
        video(CountStore.whatsAppPath, "b.mp4");
        image(SAVED + "WhatsApp/", "c.jpg");
        startMain();
        TabPagerAdapter tabs = (TabPagerAdapter) HomeFragment.instance.viewPager.getAdapter();
        assertEquals("Saved", tabs.d(2));
        ImagesFragment images = (ImagesFragment) tabs.k(0);
        VideosFragment videos = (VideosFragment) tabs.k(1);
        SavedFragment saved = (SavedFragment) tabs.k(2);
        // one ad cell before each group of statuses
        assertEquals(2, images.recyclerView.getChildCount());
        assertEquals(CountStore.whatsAppPath + "a.jpg", images.adapter.items.get(1).path);
        assertEquals(2, videos.recyclerView.getChildCount());
        assertEquals(SAVED + "WhatsApp/c.jpg", saved.savedAdapter.mediaItems.get(1).path);

        image(CountStore.whatsAppPath, "d.jpg");
        images.onRefresh();
        idle();
        assertEquals(3, images.recyclerView.getChildCount());
    }
}
