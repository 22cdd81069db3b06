/*
 * Drives the buttons and taps on status grid cells. It covers saving into the saved folder, saving
 * when the source has vanished, sharing, the action counter in CountStore, and opening
 * SelectdFileSlider. Status files are created under CountStore paths before startMain, and cells
 * are read by child index with the first file at position 1. Several checks read static state set
 * by the app, such as AdUtils.sliderItems, SavedFragment.instance and SlideFragment.playerHolder.
 * They therefore rely on those screens having been created within the same test.
 */
package status.saver.whatsapp.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;

import app.ads.AdUtils;
import app.ads.CountStore;
import app.config.SlideFragment;
import app.status.ui.ImagesFragment;
import app.status.ui.SavedFragment;
import app.status.ui.VideosFragment;
import status.saver.whatsapp.R;
import status.saver.whatsapp.activity.MainActivity;
import status.saver.whatsapp.activity.SelectdFileSlider;

@RunWith(RobolectricTestRunner.class)
public class StatusCellTest extends StatusTestBase {

    static View cell(ImagesFragment f, int pos) {
        return f.recyclerView.getChildAt(pos);
    }

    @Test
    public void saveCopiesIntoTheVariantFolderOnce() throws Exception {
        // The messenger choice is set before startMain. The test then expects the grids to list
        // CountStore.businessPath and the saves to land in the folder checked below.
        AdUtils.selectedMessenger = 3;
        image(CountStore.businessPath, "a.jpg");
        video(CountStore.businessPath, "b.mp4");
        startMain();
        ImagesFragment images = (ImagesFragment) StatusTabsTest.tabs().getItem(0);
        VideosFragment videos = (VideosFragment) StatusTabsTest.tabs().getItem(1);
        // The target folder is recorded in created before the saves make it.
        created.add(new File(SAVED + "WhatsAppBusiness/"));
        // The image cell is saved through btn_download, and the video cell through
        // img_btn_download.
        click(cell(images, 1).findViewById(R.id.btn_download));
        click(videos.recyclerView.getChildAt(1).findViewById(R.id.img_btn_download));

        assertTrue(new File(SAVED + "WhatsAppBusiness/a.jpg").exists());
        // Equal lengths show that the video was copied in full.
        assertEquals(new File(CountStore.businessPath + "b.mp4").length(), new File(SAVED + "WhatsAppBusiness/b.mp4").length());
        // The saved grid counts one more item than there are files, since its files start at
        // position 1.
        assertEquals(3, SavedFragment.instance.savedAdapter.getItemCount());

        // A second save of the same image is answered with a toast.
        click(cell(images, 1).findViewById(R.id.img_btn_download));
        assertEquals("Image Already Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStatusGoneAtSaveIsSavedOnceItIsBack() throws Exception {
        File a = image(CountStore.whatsAppPath, "a.jpg");
        File b = video(CountStore.whatsAppPath, "b.mp4");
        startMain();
        ImagesFragment images = (ImagesFragment) StatusTabsTest.tabs().getItem(0);
        VideosFragment videos = (VideosFragment) StatusTabsTest.tabs().getItem(1);
        created.add(new File(SAVED + "WhatsApp/"));
        // the statuses expire after the grids listed them: the copies fail and leave nothing
        a.delete();
        b.delete();
        click(cell(images, 1).findViewById(R.id.btn_download));
        click(videos.recyclerView.getChildAt(1).findViewById(R.id.btn_download));
        assertFalse(new File(SAVED + "WhatsApp/a.jpg").exists());
        assertFalse(new File(SAVED + "WhatsApp/b.mp4").exists());

        // The files are recreated at the same paths, and the existing cells save them without a
        // reload. a.length() below reads the new file's size, since a File object holds only the
        // path.
        image(CountStore.whatsAppPath, "a.jpg");
        video(CountStore.whatsAppPath, "b.mp4");
        click(cell(images, 1).findViewById(R.id.btn_download));
        click(videos.recyclerView.getChildAt(1).findViewById(R.id.btn_download));
        assertEquals(a.length(), new File(SAVED + "WhatsApp/a.jpg").length());
        assertEquals(b.length(), new File(SAVED + "WhatsApp/b.mp4").length());
    }

    @Test
    public void shareSendsTheFile() throws Exception {
        File a = image(CountStore.whatsAppPath, "a.jpg");
        MainActivity activity = startMain();
        click(cell((ImagesFragment) StatusTabsTest.tabs().getItem(0), 1).findViewById(R.id.btn_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The MIME type is exactly image/jpg, and the stream is a plain file URI rather than a
        // provider URI.
        assertEquals("image/jpg", send.getType());
        assertEquals(Uri.fromFile(a), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void actionCountStartsAtOneAndWrapsPastSix() throws Exception {
        image(CountStore.whatsAppPath, "a.jpg");
        MainActivity activity = startMain();
        View share = cell((ImagesFragment) StatusTabsTest.tabs().getItem(0), 1).findViewById(R.id.img_btn_share);
        // Each click on img_btn_share advances the stored count.
        click(share);
        assertEquals("1", CountStore.getCount(activity));
        click(share);
        assertEquals("2", CountStore.getCount(activity));
        // Writes the counter straight into the PREFRENCE preferences under ALL, so the next click
        // starts from 7 and must yield 0.
        activity.getSharedPreferences("PREFRENCE", Context.MODE_PRIVATE).edit().putString("ALL", "7").commit();
        click(share);
        assertEquals("0", CountStore.getCount(activity));
    }

    @Test
    public void tapOpensTheViewerAtThatItem() throws Exception {
        image(CountStore.whatsAppPath, "a.jpg");
        image(CountStore.whatsAppPath, "b.jpg");
        video(CountStore.whatsAppPath, "c.mp4");
        video(CountStore.whatsAppPath, "d.mp4");
        MainActivity activity = startMain();
        ImagesFragment images = (ImagesFragment) StatusTabsTest.tabs().getItem(0);
        // Cell 2 is the second image. The slider receives only the two images, and pos indexes
        // into AdUtils.sliderItems.
        click(cell(images, 2));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectdFileSlider.class.getName(), open.getComponent().getClassName());
        assertEquals(1, AdUtils.sliderSource);
        assertEquals(2, AdUtils.sliderItems.size());
        assertEquals(images.adapter.items.get(2).path, AdUtils.sliderItems.get(open.getIntExtra("pos", -1)).path);

        AdUtils.sliderOpenCount = 0;
        // Cell 2 of the video grid is the second video, so the viewer must open at item 1.
        click(((VideosFragment) StatusTabsTest.tabs().getItem(1)).recyclerView.getChildAt(2));
        open = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectdFileSlider.class.getName(), open.getComponent().getClassName());
        assertEquals(2, AdUtils.sliderSource);
        // the viewer opens on the tapped video, and that page gets the player
        SelectdFileSlider viewer = Robolectric.buildActivity(SelectdFileSlider.class, open).setup().get();
        idle();
        // viewPager and playerHolder are static fields, read through their classes.
        assertEquals(1, SelectdFileSlider.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, ((SlideFragment) viewer.adapter.getItem(1)).videoContainer.getVisibility());
        // The player's source is an ads source wrapping a progressive source, whose URI path must
        // be the tapped video's path.
        ProgressiveMediaSource source = (ProgressiveMediaSource) ((AdsMediaSource) SlideFragment.playerHolder.player.mediaSource).contentMediaSource;
        assertEquals(AdUtils.sliderItems.get(1).path, source.uri.getPath());
    }
}
