/*
 * Robolectric tests for AddPackActivity, using the StickerTestBase helpers. Two tests check that
 * an empty name or author, or fewer than three images, stores nothing. The third follows the full
 * path: it opens the picker, selects every picture in the AlbumActivity, hands the album's result
 * back, and removes one image. It then saves and checks the stored pack row, the sticker and tray
 * image files, the notification on the provider's metadata URI, the toast, and the move to
 * StickerMainActivity.
 */
package status.saver.whatsapp.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.sangcomz.fishbun.ui.album.AlbumActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import app.sticker.StickerFiles;
import sticker.pack.db.StickerPack;
import status.saver.whatsapp.R;
import status.saver.whatsapp.utlity.MyApplication;
import status.saver.whatsapp.whatsticker.AddPackActivity;
import status.saver.whatsapp.whatsticker.StickerMainActivity;
import status.saver.whatsapp.whatsticker.db.StickerContentProvider;

public class AddPackTest extends StickerTestBase {

    @Test
    public void emptyNameOrAuthorIsRefused() throws Exception {
        AddPackActivity add = named("", "Ann");
        // With an empty pack name the picker is not opened, so openPicker gives null, and the name
        // field shows an error.
        assertNull(openPicker(add));
        assertEquals("pack name not available", add.packNameEditText.getError().toString());

        add = pickedThree(64, 64);
        // The author is cleared after three images are picked, so only the author check can stop
        // the save.
        add.authNameEditText.setText("");
        add.findViewById(R.id.savePackTV).performClick();
        settle();
        assertEquals("author name not available", add.authNameEditText.getError().toString());
        // A refused save leaves the database empty, shows no toast and keeps the activity open.
        assertTrue(MyApplication.database.stickerPackDao().getAll().isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void fewerThanThreeImagesAreNotSaved() {
        AddPackActivity add = named("Cats", "Ann");
        add.findViewById(R.id.savePackTV).performClick();
        settle();
        assertEquals("Minimum 3 images required to create pack...", ShadowToast.getTextOfLatestToast());
        assertTrue(MyApplication.database.stickerPackDao().getAll().isEmpty());
    }

    @Test
    public void pickedImagesBecomeAStoredPack() throws Exception {
        gallery();
        // Four 300 by 200 pictures are added to Gallery.files for the album below to list.
        for (int i = 0; i < 4; i++) {
            Gallery.files.add(picture(app.getCacheDir(), "g" + i + ".png", 300, 200));
        }
        AddPackActivity add = named("Cats", "Ann");
        ShadowActivity.IntentForResult pick = openPicker(add);
        assertEquals(1991, pick.requestCode);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, pick.intent).setup().get();
        // Loops over a copy of the list, so a toggle cannot change the list being walked.
        for (Uri uri : new ArrayList<>(album.pictures)) {
            album.toggle(uri);
        }
        album.finishPicking();
        // Hands the album's result code and intent back to the add screen, the way the framework
        // would deliver them.
        shadowOf(add).receiveResult(pick.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        settle();
        assertEquals(4, add.imagesRecyclerView.getChildCount());
        Uri removed = add.selectedImages.get(3);
        // Picked images arrive as media-store content URIs.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.getAuthority(), removed.getAuthority());
        // Deleting row 3 leaves three images, which is exactly the minimum the save accepts.
        add.imagesRecyclerView.getChildAt(3).findViewById(R.id.deleetIV).performClick();
        assertFalse(add.selectedImages.contains(removed));

        add.findViewById(R.id.savePackTV).performClick();
        settle();
        StickerPack stored = MyApplication.database.stickerPackDao().getAll().get(0);
        assertEquals("Cats", stored.name);
        assertEquals("Ann", stored.publisher);
        assertEquals(3, stored.stickers.size());
        File folder = new File(StickerFiles.stickerDir, stored.identifier);
        for (String path : stored.stickers) {
            assertTrue(path.startsWith(folder.getPath()) && path.endsWith(".webp"));
            Bitmap sticker = BitmapFactory.decodeFile(path);
            // Each 300 by 200 picture is stored as a 512 by 512 webp inside the folder named by
            // the pack identifier.
            assertEquals(512, sticker.getWidth());
            assertEquals(512, sticker.getHeight());
        }
        // The tray image is stored 50 pixels wide in the same folder.
        assertEquals(50, BitmapFactory.decodeFile(new File(folder, stored.trayImageFile).getPath()).getWidth());
        // Saving notifies the content resolver on the provider's metadata URI.
        assertTrue(shadowOf(app.getContentResolver()).getNotifiedUris().stream()
                .anyMatch(n -> n.uri.equals(StickerContentProvider.metadataUri)));
        assertEquals("Pack create successfully...", ShadowToast.getTextOfLatestToast());
        assertEquals(StickerMainActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        assertTrue(add.isFinishing());
    }
}
