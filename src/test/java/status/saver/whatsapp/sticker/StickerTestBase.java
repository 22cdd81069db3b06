/*
 * Gives every sticker test a new Room database by clearing the RoomDB singleton before getInstance
 * and closing it afterwards, and points AsyncTask work at a paused executor that only settle()
 * drains. Helpers write split red and blue PNG pictures, store whole packs as the add screen
 * would, and take an add screen through picking three pictures; Gallery answers media queries with
 * _id or _data rows.
 */
package status.saver.whatsapp.sticker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.sticker.StickerFiles;
import sticker.pack.db.StickerPack;
import status.saver.whatsapp.R;
import status.saver.whatsapp.utlity.MyApplication;
import status.saver.whatsapp.whatsticker.AddPackActivity;
import status.saver.whatsapp.whatsticker.db.RoomDB;

/** Fresh database per test, background tasks run on demand, and pictures on disk. */
@RunWith(RobolectricTestRunner.class)
public abstract class StickerTestBase {
    final Application app = RuntimeEnvironment.getApplication();
    final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void freshDatabase() {
        // The singleton is cleared before getInstance and closed in closeDatabase, so no test sees
        // another's rows; MyApplication.database is re-pointed so that code reading it also gets
        // the new database.
        RoomDB.instance = null;
        MyApplication.database = RoomDB.getInstance(app);
        // With the paused AsyncTask shadow, tasks wait in background until settle calls runAll.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void closeDatabase() {
        RoomDB.instance.getDatabase().close();
        RoomDB.instance = null;
    }

    /** The device's media store as the picker and FileUtils query it: _id and _data of each picture. */
    public static class Gallery extends ContentProvider {
        /**
         * The list is static, so tests can fill it without the provider instance; onCreate empties
         * it each time a provider is built.
         */
        static final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            files.clear();
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String last = uri.getLastPathSegment();
            for (int i = 0; i < files.size(); i++) {
                if (last.equals("media") || last.equals(String.valueOf(i + 1))) {
                    cursor.addRow(new Object[]{projection[0].equals("_id") ? i + 1 : files.get(i).getPath()});
                }
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static Gallery gallery() {
        return Robolectric.buildContentProvider(Gallery.class).create("media").get();
    }

    /** Runs queued background work and main-thread messages until both are quiet. */
    void settle() {
        // The main looper is idled first so posted main-thread work can queue tasks; the loop
        // repeats while runAll ran any, since finished tasks may post more, and a final idle
        // delivers the last results.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (background.runAll() > 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AddPackActivity named(String name, String author) {
        AddPackActivity add = Robolectric.buildActivity(AddPackActivity.class).setup().get();
        add.packNameEditText.setText(name);
        add.authNameEditText.setText(author);
        return add;
    }

    /** Opens the picker from the add button and returns the picker request. */
    static ShadowActivity.IntentForResult openPicker(AddPackActivity add) {
        add.findViewById(R.id.addImageFab).performClick();
        return shadowOf(add).getNextStartedActivityForResult();
    }

    /** An add screen for "Cats" by "Ann" holding three picked w x h pictures. */
    AddPackActivity pickedThree(int w, int h) throws IOException {
        AddPackActivity add = named("Cats", "Ann");
        ArrayList<Uri> picked = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            picked.add(Uri.fromFile(picture(app.getCacheDir(), i + ".png", w, h)));
        }
        // Answers the picker request with RESULT_OK and the three file Uris under intent_path,
        // then settles so any background work this queues finishes.
        shadowOf(add).receiveResult(openPicker(add).intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("intent_path", picked));
        settle();
        return add;
    }

    /** A w x h picture, left half red and right half blue, written as PNG. */
    static File picture(File dir, String name, int w, int h) throws IOException {
        // The result of mkdirs is ignored, so a folder that already exists is fine.
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int y = 0; y < h; y++) {
            // Only x below w / 2 turns red, so for odd w the middle column stays blue: w = 5 gives
            // red columns 0 and 1 and blue columns 2 to 4.
            for (int x = 0; x < w / 2; x++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A stored pack of n stickers with its tray, as the add screen leaves it. */
    StickerPack storePack(String id, int n) throws IOException {
        File dir = new File(StickerFiles.stickerDir, id);
        StickerPack pack = new StickerPack();
        pack.identifier = id;
        pack.name = "Cats";
        pack.publisher = "Ann";
        pack.imageDataVersion = "1";
        // Every file is PNG bytes whatever its extension; the tray is kept by bare name and the
        // stickers by absolute path.
        pack.trayImageFile = picture(dir, "tray.png", 50, 50).getName();
        List<String> stickers = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            stickers.add(picture(dir, "s" + i + ".webp", 512, 512).getAbsolutePath());
        }
        pack.stickers = stickers;
        MyApplication.database.stickerPackDao().insert(pack);
        // The stored copy is looked up by id and returned instead of the local object; if none
        // matches, an AssertionError names the id.
        for (StickerPack stored : MyApplication.database.stickerPackDao().getAll()) {
            if (stored.identifier.equals(id)) {
                return stored;
            }
        }
        throw new AssertionError(id);
    }
}
