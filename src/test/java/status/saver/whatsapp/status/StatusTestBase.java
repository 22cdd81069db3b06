/*
 * Shared setup for the status tests. Before each test it makes AsyncTasks run inline, resets the
 * static AdUtils fields, and deletes the three messenger status folders and their saved folders
 * whole. The helpers create folders and files and record each new one in created. The after-hook
 * walks that list backwards, deleting each entry and then any parents left empty. startMain, click
 * and idle drain the paused main looper, so callers see settled views.
 */
package status.saver.whatsapp.status;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdUtils;
import app.ads.CountStore;
import status.saver.whatsapp.activity.MainActivity;

/** Files in the fixed status folders, removed after each test; AsyncTasks run in step. */
public abstract class StatusTestBase {
    /**
     * This is the root of the saved copies; each messenger has its own subfolder under it.
     */
    static final String SAVED = "/storage/emulated/0/WhatsAppStatusesDir/Media/";
    /**
     * Creation order is kept: a folder is recorded before the files inside it, because image and
     * video call dir first.
     */
    final List<File> created = new ArrayList<>();

    @Before
    public void setUpFiles() {
        // Runnable::run makes each AsyncTask's background work run at once on the calling thread,
        // so loads finish within the call that starts them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // These statics would otherwise keep whatever an earlier test set; messenger 1 is the
        // default that the tab tests expect.
        AdUtils.selectedMessenger = 1;
        AdUtils.sliderOpenCount = 0;
        // Each folder is removed with all its contents, so no leftover file can show up in a tab
        // or a saved-copy check.
        for (String dir : new String[]{CountStore.whatsAppPath, CountStore.gbWhatsAppPath, CountStore.businessPath,
                SAVED + "WhatsApp/", SAVED + "GBWhatsApp/", SAVED + "WhatsAppBusiness/"}) {
            remove(new File(dir));
        }
    }

    @After
    public void removeFiles() {
        // Walking backwards deletes files before the folders that hold them. After each removal,
        // the loop below climbs the parents and stops at the first one whose delete fails, either
        // a non-empty or a missing folder.
        for (int i = created.size() - 1; i >= 0; i--) {
            remove(created.get(i));
            // parents go only when empty, so other tests' files stay
            for (File p = created.get(i).getParentFile(); p.delete(); p = p.getParentFile()) {
            }
        }
    }

    /**
     * Deletes depth-first. listFiles gives null for a plain file or a missing path, so those fall
     * straight through to delete, and a failed delete is ignored.
     */
    void remove(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                remove(c);
            }
        }
        f.delete();
    }

    File dir(String path) {
        File d = new File(path);
        // mkdirs returns false when the folder already exists, so only a newly made folder is
        // recorded. Intermediate parents that mkdirs makes are not recorded; removeFiles clears
        // them by climbing parents.
        if (d.mkdirs()) {
            created.add(d);
        }
        return d;
    }

    File image(String folder, String name) throws IOException {
        File f = new File(dir(folder), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Writes a real 8 by 8 JPEG at quality 90, so code that decodes the file gets a
            // bitmap.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        created.add(f);
        return f;
    }

    File video(String folder, String name) throws IOException {
        File f = new File(dir(folder), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The file holds just these twelve fixed bytes.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        created.add(f);
        return f;
    }

    /**
     * Runs every task queued on the paused main looper up to now, including tasks those tasks
     * post.
     */
    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static MainActivity startMain() {
        // setup drives create, start and resume; the idle then runs whatever those callbacks
        // posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void click(View v) {
        v.performClick();
        idle();
    }
}
