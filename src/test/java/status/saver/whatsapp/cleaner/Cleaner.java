package status.saver.whatsapp.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import status.saver.whatsapp.R;

/** Files placed in the messenger's media folders, and the cleaner screens that list them. */
final class Cleaner {
    static final String MEDIA = "/storage/emulated/0/WhatsApp/Media/";
    static final String FALLBACK = "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/";

    private Cleaner() {
    }

    static File put(String folder, String name) throws IOException {
        File dir = new File(folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file;
    }

    static void wipe() {
        delete(new File("/storage/emulated/0/WhatsApp"));
        delete(new File("/storage/emulated/0/Android/media/com.whatsapp"));
    }

    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Starts a screen and lets its folder listing finish. */
    static <T extends Activity> T open(Class<T> screen) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.gifRV);
    }

    static View row(Activity screen, int position) {
        return list(screen).getChildAt(position);
    }

    static void click(Activity screen, int position, int viewId) {
        row(screen, position).findViewById(viewId).performClick();
    }

    static boolean checked(Activity screen, int position) {
        return row(screen, position).findViewById(R.id.itemCheckIV).getVisibility() == View.VISIBLE;
    }

    static String count(Activity screen) {
        return ((TextView) screen.findViewById(R.id.itemCountTV)).getText().toString();
    }

    static int shown(Activity screen, int viewId) {
        return screen.findViewById(viewId).getVisibility();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
