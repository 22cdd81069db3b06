/*
 * Drives the sticker pack list under Robolectric: an empty database shows the hint and the add
 * control starts the add screen, a stored pack appears as a row that opens the detail screen, and
 * a row rebound after pause and resume must show the fourth thumbnail again. Packs are stored
 * before the activity is built, so its first bind already sees them.
 */
package status.saver.whatsapp.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import sticker.pack.db.StickerPack;

import status.saver.whatsapp.R;
import status.saver.whatsapp.utlity.MyApplication;
import status.saver.whatsapp.whatsticker.AddPackActivity;
import status.saver.whatsapp.whatsticker.StickerMainActivity;
import status.saver.whatsapp.whatsticker.StickerPackDetailedActivity;

public class PackListTest extends StickerTestBase {

    /**
     * The cast means an id naming a view that is not a TextView throws ClassCastException and
     * fails the test.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutPacksShowsHintAndAddPackOpensAddScreen() {
        StickerMainActivity list = Robolectric.buildActivity(StickerMainActivity.class).setup().get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.hintTv).getVisibility());
        assertEquals(0, list.packRecyclerView.getChildCount());

        list.findViewById(R.id.addPackLL).performClick();
        assertEquals(AddPackActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void storedPackIsListedAndOpensItsDetails() throws Exception {
        // storePack names every pack Cats by Ann, which are the texts the row is checked against.
        storePack("p1", 5);
        StickerMainActivity list = Robolectric.buildActivity(StickerMainActivity.class).setup().get();
        assertEquals(View.GONE, list.findViewById(R.id.hintTv).getVisibility());
        View row = list.packRecyclerView.getChildAt(0);
        assertEquals("Cats", text(row, R.id.folderTV));
        assertEquals("Ann", text(row, R.id.authorTV));
        assertEquals(View.VISIBLE, row.findViewById(R.id.moreTV).getVisibility());
        assertNotNull(((ImageView) row.findViewById(R.id.thumbIV4)).getDrawable());

        row.performClick();
        assertEquals(StickerPackDetailedActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // The click is expected to set the static selectedPack to the stored pack, which is read
        // here directly after the launch.
        assertEquals("p1", StickerPackDetailedActivity.selectedPack.identifier);
        assertEquals(5, StickerPackDetailedActivity.selectedPack.stickers.size());
        assertTrue(list.isFinishing());
    }

    @Test
    public void reboundRowShowsFourthThumbnailAgain() throws Exception {
        // Three stickers leave the fourth thumbnail hidden; replacing the pack with a four-sticker
        // one and then pausing and resuming checks that the rebound row shows it again instead of
        // keeping the earlier hidden state.
        StickerPack small = storePack("small", 3);
        ActivityController<StickerMainActivity> controller = Robolectric.buildActivity(StickerMainActivity.class).setup();
        assertEquals(View.GONE, controller.get().packRecyclerView.getChildAt(0).findViewById(R.id.thumbIV4).getVisibility());

        MyApplication.database.stickerPackDao().delete(small);
        storePack("big", 4);
        controller.pause().resume();
        assertEquals(View.VISIBLE, controller.get().packRecyclerView.getChildAt(0).findViewById(R.id.thumbIV4).getVisibility());
    }
}
