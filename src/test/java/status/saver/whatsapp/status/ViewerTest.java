/*
 * Robolectric tests for the full-screen viewer SelectdFileSlider. The viewer reads its pages from
 * the static AdUtils.sliderItems and sliderSource, and its first page from the "pos" extra, so
 * both must be set before the activity is built. The tests move through the static viewPager and
 * check that image pages show and zoom. They check that a video page plays through the static
 * SlideFragment.playerHolder, and they exercise the download, share and home menu items and
 * pausing. The second test recreates the activity to check that the swiped page, the single page
 * listener and playback on the shown page come back.
 */
package status.saver.whatsapp.status;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import com.google.android.exoplayer2.SimpleExoPlayer;

import app.ads.AdUtils;
import app.ads.CountStore;
import app.config.SlideFragment;
import app.status.model.MediaEntry;
import status.saver.whatsapp.R;
import status.saver.whatsapp.activity.SelectdFileSlider;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest extends StatusTestBase {

    /**
     * Sends a two-finger pinch outward around x = 100.
     */
    static void pinch(View v) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        // The events are first finger down, second finger down (pointer index 1 packed into the
        // action), then three moves.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        for (int i = 0; i < actions.length; i++) {
            // Each finger sits this far from x = 100: 20, 20, 60, 100 and 140 for events 0 to 4.
            // The gap between the fingers therefore grows from 40 to 280 pixels.
            float spread = 20 + 40 * Math.max(0, i - 1);
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = 100 - spread;
            at[0].y = 100;
            at[1].x = 100 + spread;
            at[1].y = 100;
            // The pointer count is 1 for the first down, because only the first finger is down
            // yet, and 2 afterwards. Event times step by 20 ms.
            v.dispatchTouchEvent(MotionEvent.obtain(0, i * 20L, actions[i], i == 0 ? 1 : 2, props, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    @Test
    public void viewerSwipesPlaysSavesSharesAndGoesBack() throws Exception {
        File a = image(CountStore.whatsAppPath, "a.jpg");
        File b = video(CountStore.whatsAppPath, "b.mp4");
        // Recording the saved folder lets removeFiles delete it with everything inside, including
        // the copy that the download below creates.
        created.add(new File(SAVED + "WhatsApp/"));
        AdUtils.sliderItems = new ArrayList<>();
        AdUtils.sliderItems.add(new MediaEntry(a.getPath(), "a", 0));
        AdUtils.sliderItems.add(new MediaEntry(b.getPath(), "b", 0));
        // Page 0 is an image, yet the title checked next is Videos with sliderSource 2.
        AdUtils.sliderSource = 2;
        ActivityController<SelectdFileSlider> controller = Robolectric.buildActivity(SelectdFileSlider.class,
                new Intent().putExtra("pos", 0)).setup();
        SelectdFileSlider viewer = controller.get();
        idle();
        assertEquals("Videos", viewer.getActionBar().getTitle());
        SlideFragment first = (SlideFragment) viewer.adapter.getItem(0);
        assertEquals(View.VISIBLE, first.imageContainer.getVisibility());
        assertNotNull(first.imageView.getDrawable());
        // The pinch has to raise currentZoom above 1 and put the image view into MATRIX scaling.
        pinch(first.imageView);
        assertTrue(first.imageView.currentZoom > 1f);
        assertEquals(ImageView.ScaleType.MATRIX, first.imageView.getScaleType());

        // viewPager is a static field, so the swipe goes through the class rather than through the
        // instance.
        SelectdFileSlider.viewPager.setCurrentItem(1);
        idle();
        assertEquals(b.getPath(), viewer.filePath);
        SlideFragment second = (SlideFragment) viewer.adapter.getItem(1);
        assertEquals(View.VISIBLE, second.videoContainer.getVisibility());
        // The video page plays on the one player held in the static playerHolder.
        assertTrue(SlideFragment.playerHolder.player.getPlayWhenReady());

        // The first download copies the video into the saved WhatsApp folder, checked by its
        // length. The second one finds the copy and only shows a toast.
        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.download));
        assertEquals(b.length(), new File(SAVED + "WhatsApp/b.mp4").length());
        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.download));
        assertEquals("Video Already Saved", ShadowToast.getTextOfLatestToast());

        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        // Share starts a chooser; the send intent it wraps carries the stream as a content Uri
        // from the app's own provider authority.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("status.saver.whatsapp.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("b.mp4"));

        // pausing keeps the place the player had reached, and the next play starts there
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        long reached = SlideFragment.playerHolder.player.getCurrentPosition();
        controller.pause();
        assertTrue(reached > 0);
        assertEquals(reached, SlideFragment.playerHolder.positionMs);

        // The home item finishes the viewer and leaves sliderOpenCount at the 0 set by setUp.
        viewer.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(viewer.isFinishing());
        assertEquals(0, AdUtils.sliderOpenCount);
    }

    @Test
    public void rotationKeepsTheSwipedPageAndRebuildsThePages() throws Exception {
        File a = image(CountStore.whatsAppPath, "a.jpg");
        File b = video(CountStore.whatsAppPath, "b.mp4");
        AdUtils.sliderItems = new ArrayList<>();
        AdUtils.sliderItems.add(new MediaEntry(a.getPath(), "a", 0));
        AdUtils.sliderItems.add(new MediaEntry(b.getPath(), "b", 0));
        AdUtils.sliderSource = 1;
        // The viewer starts on page 1, the video.
        ActivityController<SelectdFileSlider> controller = Robolectric.buildActivity(SelectdFileSlider.class,
                new Intent().putExtra("pos", 1)).setup();
        idle();
        // the re-created video page gets a player; played and then swiped away, it stops
        SlideFragment[] pages = pages(controller.recreate().get());
        idle();
        // A reference to the player is kept before the swipe, so the check below looks at that
        // same instance.
        SimpleExoPlayer shown = SlideFragment.playerHolder.player;
        // Clicking the first child of the page's player view starts playback.
        click(pages[1].playerView.getChildAt(0));
        assertTrue(shown.getPlayWhenReady());
        SelectdFileSlider.viewPager.setCurrentItem(0);
        idle();
        // Swiping to the image page clears that player's mediaSource.
        assertNull(shown.mediaSource);

        SelectdFileSlider viewer = controller.recreate().get();
        idle();
        // After recreation the pager shows page 0, the page swiped to, and not the "pos" extra of
        // 1.
        assertEquals(0, SelectdFileSlider.viewPager.getCurrentItem());
        assertEquals(a.getPath(), viewer.filePath);
        // Recreating must not add a second page listener.
        assertEquals(1, SelectdFileSlider.viewPager.listeners.size());
        // the framework re-creates the pages; each finds its file again, and a swipe plays on the page shown
        pages = pages(viewer);
        assertEquals(View.VISIBLE, pages[0].imageContainer.getVisibility());
        assertNotNull(pages[0].imageView.getDrawable());
        SelectdFileSlider.viewPager.setCurrentItem(1);
        idle();
        assertEquals(View.VISIBLE, pages[1].videoContainer.getVisibility());
        assertTrue(SlideFragment.playerHolder.player.getPlayWhenReady());
    }

    /**
     * Puts each fragment the framework restored into the slot given by its position field. This
     * assumes exactly two pages and only SlideFragments in the manager.
     */
    static SlideFragment[] pages(SelectdFileSlider viewer) {
        SlideFragment[] pages = new SlideFragment[2];
        for (android.app.Fragment f : viewer.getFragmentManager().getFragments()) {
            pages[((SlideFragment) f).position] = (SlideFragment) f;
        }
        return pages;
    }
}
