/*
 * Helpers shared by the cleaner tests. They create files under the two media roots, and remove
 * those files again. They also open a cleaner screen and read its rows, selection count and bars,
 * and the intents it starts. A test usually writes files first, then calls open so that the
 * screen's listing has already finished, then reaches rows by child index. The folders are real
 * device paths used by more than one test class, so wipe has to run after each test.
 */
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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import status.saver.whatsapp.R;

/** Files placed in the messenger's media folders, and the cleaner screens that list them. */
final class Cleaner {
    static final String MEDIA = "/storage/emulated/0/WhatsApp/Media/";
    /**
     * FALLBACK is a second media root, and wipe clears it the same way as MEDIA.
     */
    static final String FALLBACK = "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/";

    private Cleaner() {
    }

    /**
     * Creates the folder if needed and writes the file's own name as its content, so every file is
     * non-empty and files with different names hold different bytes. An existing file is
     * overwritten.
     */
    static File put(String folder, String name) throws IOException {
        File dir = new File(folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file;
    }

    /** Writes a small well-formed PDF whose pages have the given sizes (in points). */
    static File pdf(String folder, String name, int[]... sizes) throws IOException {
        StringBuilder kids = new StringBuilder();
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        // This slot is object 2, the page tree. It is filled in after the loop, once every page's
        // reference is known.
        objects.add(null);
        for (int i = 0; i < sizes.length; i++) {
            // Page i becomes object 3 + i, so three sizes give the kids "3 0 R 4 0 R 5 0 R ".
            kids.append(3 + i).append(" 0 R ");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + sizes[i][0] + " " + sizes[i][1] + "] >>");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + sizes.length + " >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        // The cross-reference table also counts the free object 0, so three pages give five
        // objects and a table of six entries.
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            // Each entry is the offset of its object, taken before the object is appended. All the
            // text is ASCII, so character length equals byte length, and Locale.US keeps the
            // digits ASCII. Object 1 starts at offset 9, the length of the header line.
            xref.append(String.format(Locale.US, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        // startxref must point at the table itself, which comes after the last object.
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1)
                .append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        // put creates the folder and the file first, and the PDF bytes then replace its content.
        File file = put(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(pdf.toString().getBytes(StandardCharsets.US_ASCII));
        }
        return file;
    }

    /**
     * There is one folder per cleaner screen, and wipe removes each of them under both roots.
     */
    static final String[] FOLDERS = {"WhatsApp Images", "WhatsApp Video", "WhatsApp Audio", "WhatsApp Documents",
            "WhatsApp Animated Gifs", "WhatsApp Stickers", "WhatsApp Voice Notes"};

    /** Removes the cleaner's folders, then their parents if that left them empty. */
    static void wipe() {
        for (String root : new String[]{MEDIA, FALLBACK}) {
            for (String folder : FOLDERS) {
                delete(new File(root, folder));
            }
            // Walks up from the root and tries to delete each ancestor; File.delete leaves a
            // non-empty directory in place. The loop stops at /storage/emulated/0, which is never
            // deleted. For MEDIA it tries Media, then that folder's parent, and then stops.
            for (File parent = new File(root); parent.getPath().length() > "/storage/emulated/0".length(); parent = parent.getParentFile()) {
                parent.delete();
            }
        }
    }

    /**
     * Works depth-first, so a directory is emptied before its own delete. listFiles returns null
     * for a plain or missing file, which is then deleted directly or ignored.
     */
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
        // AsyncTasks now run inline on the calling thread, so the listing work completes during
        // setup. Idling the main looper afterwards runs whatever that work posted back.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static RecyclerView list(Activity screen) {
        // Every cleaner screen's list has this id.
        return screen.findViewById(R.id.gifRV);
    }

    static View row(Activity screen, int position) {
        // This is a child index, which matches the adapter position only while the list shows its
        // first item at the top. It returns null past the attached children.
        return list(screen).getChildAt(position);
    }

    static void click(Activity screen, int position, int viewId) {
        row(screen, position).findViewById(viewId).performClick();
    }

    static boolean checked(Activity screen, int position) {
        // A row counts as selected while its check icon is visible.
        return row(screen, position).findViewById(R.id.itemCheckIV).getVisibility() == View.VISIBLE;
    }

    static String count(Activity screen) {
        return ((TextView) screen.findViewById(R.id.itemCountTV)).getText().toString();
    }

    static int shown(Activity screen, int viewId) {
        return screen.findViewById(viewId).getVisibility();
    }

    static Intent nextStarted() {
        // Takes the next start request recorded for the whole application, from any activity, or
        // null when there is none. Each call consumes one request.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
