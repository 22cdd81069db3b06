/*
 * Checks the sticker content provider through the app's ContentResolver: metadata and sticker rows
 * for a pack written by storePack, asset files opened only for names the pack lists, and inserting
 * a pack sent as Gson JSON. Every cursor from query is kept in cursors and closed after each test.
 */
package status.saver.whatsapp.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import app.sticker.StickerFiles;
import com.google.gson.Gson;
import sticker.pack.db.StickerPack;
import status.saver.whatsapp.utlity.MyApplication;
import status.saver.whatsapp.whatsticker.db.StickerContentProvider;

/** The provider as a messenger queries it after the enable-pack intent. */
public class ProviderTest extends StickerTestBase {
    static final Uri BASE = Uri.parse("content://" + StickerContentProvider.AUTHORITY);
    final ContentResolver resolver = app.getContentResolver();
    final List<Cursor> cursors = new ArrayList<>();

    Cursor query(String path) {
        cursors.add(resolver.query(Uri.withAppendedPath(BASE, path), null, null, null, null));
        return cursors.get(cursors.size() - 1);
    }

    @After
    public void closeCursors() {
        cursors.forEach(Cursor::close);
    }

    static String column(Cursor cursor, String name) {
        // getColumnIndexOrThrow makes a missing column fail with IllegalArgumentException instead
        // of reading index -1.
        return cursor.getString(cursor.getColumnIndexOrThrow(name));
    }

    @Test
    public void messengerReadsStoredPackStickersAndFiles() throws Exception {
        StickerPack pack = storePack("p1", 3);
        Cursor all = query("metadata");
        assertEquals(1, all.getCount());
        all.moveToFirst();
        // Every expected value is one that storePack sets: the id, Cats, Ann, tray.png and version
        // 1.
        assertEquals("p1", column(all, "sticker_pack_identifier"));
        assertEquals("Cats", column(all, "sticker_pack_name"));
        assertEquals("Ann", column(all, "sticker_pack_publisher"));
        assertEquals("tray.png", column(all, "sticker_pack_icon"));
        assertEquals("1", column(all, "image_data_version"));
        assertEquals(1, query("metadata/p1").getCount());
        // An unknown id gives an empty cursor, not an error.
        assertEquals(0, query("metadata/other").getCount());

        Cursor stickers = query("stickers/p1");
        assertEquals(3, stickers.getCount());
        stickers.moveToFirst();
        assertEquals("s0.webp", column(stickers, "sticker_file_name"));
        // storePack sets no emojis, so only a non-empty value is required.
        assertFalse(column(stickers, "sticker_emoji").isEmpty());

        for (String name : new String[]{"s2.webp", "tray.png"}) {
            Uri asset = Uri.withAppendedPath(BASE, "stickers_asset/p1/" + name);
            AssetFileDescriptor file = resolver.openAssetFileDescriptor(asset, "r");
            // The served size must match the file on disk; pack.stickers holds absolute paths, so
            // the first one's parent is the pack folder that holds both s2.webp and tray.png.
            assertEquals(new File(new File(pack.stickers.get(0)).getParent(), name).length(), file.getParcelFileDescriptor().getStatSize());
            assertEquals(name.endsWith(".png") ? "image/png" : "image/webp", resolver.getType(asset));
        }
    }

    @Test
    public void onlyThePacksOwnFilesOpen() throws Exception {
        storePack("p1", 3);
        // stray.webp lies in p1's folder but is not in the pack, and p2 was never stored; both
        // opens must throw FileNotFoundException, so a file that is merely on disk is not served.
        picture(new File(StickerFiles.stickerDir, "p1"), "stray.webp", 8, 8);
        for (String path : new String[]{"stickers_asset/p1/stray.webp", "stickers_asset/p2/s0.webp"}) {
            try {
                resolver.openAssetFileDescriptor(Uri.withAppendedPath(BASE, path), "r");
                fail(path);
            } catch (FileNotFoundException expected) {
            }
        }
    }

    @Test
    public void insertedPackIsStoredOnce() {
        StickerPack pack = new StickerPack();
        pack.identifier = "fresh";
        pack.name = "Dogs";
        ContentValues values = new ContentValues();
        // The provider reads the pack as Gson JSON under the key stickerPack.
        values.put("stickerPack", new Gson().toJson(pack));
        assertEquals(Uri.withAppendedPath(StickerContentProvider.metadataUri, "fresh"), resolver.insert(StickerContentProvider.metadataUri, values));
        // Inserting the same id again must leave a single row, as the count below checks.
        resolver.insert(StickerContentProvider.metadataUri, values);
        assertEquals(1, MyApplication.database.stickerPackDao().getAll().size());
        assertTrue(query("metadata/fresh").moveToFirst());
    }
}
