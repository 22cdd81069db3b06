/*
 * Deletes or shares selected media files and reports finished deletes through DeleteCallback.
 * confirmDelete stores the callback and shows a DeleteDialog whose action runs deleteItems. On API
 * 30 and up, mediaUriFor turns each path into a MediaStore content URI and a system delete request
 * is launched through deleteLauncher, whose handler calls onDone only when the user agrees. Older
 * versions delete the files directly and call onDone at once. shareItems works separately, handing
 * the files to other apps through FileProvider URIs.
 */
package cleaner.selection;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.status.model.SelectableItem;
import app.ui.dialog.DeleteDialog;

import java.io.File;
import java.util.ArrayList;

public class MediaDeleteActivity extends AppCompatActivity {
    /**
     * Launcher for the system delete-consent request. On RESULT_OK it shows a toast and calls
     * callback.onDone, while a cancelled request changes nothing, so the list and selection stay
     * as they were.
     */
    public ActivityResultLauncher<IntentSenderRequest> deleteLauncher;
    /**
     * Set by confirmDelete. Both deleteItems and the launcher result call it, so confirmDelete has
     * to run before any deletion.
     */
    public DeleteCallback callback;



    public MediaDeleteActivity() {
        super();

        // Registered in the constructor because AndroidX requires registerForActivityResult to be
        // called before the activity reaches STARTED.
        deleteLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        Toast.makeText(this, "Image deleted.", Toast.LENGTH_SHORT).show();
                        callback.onDone();
                    }
                }
        );
    }



    public final void deleteItems(ArrayList<SelectableItem> items) {
        // On API 30+ deletion goes through a MediaStore consent request and finishes in the
        // launcher callback. Below that, files are deleted directly and onDone runs at once; a file
        // that could not be deleted is dropped from the selection first, so it stays listed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ArrayList<Uri> uris = new ArrayList<>();
            // One try covers the whole loop, so a lookup that throws stops it and only the URIs
            // built so far go into the request.
            try {
                for (SelectableItem item : items) {
                    uris.add(mediaUriFor(new File(item.path)));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("WhatsApp_Paths_XX", "delete_function: error " + e.getMessage());
            }

            try {
                PendingIntent deleteRequest = MediaStore.createDeleteRequest(getContentResolver(), uris);
                deleteLauncher.launch(new IntentSenderRequest.Builder(deleteRequest.getIntentSender())
                        .setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION, 0)
                        .build());
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("WhatsApp_Paths_XX", "deleteImageAPI30: error " + e.getMessage());
            }


        } else {
            boolean allDeleted = true;
            // Iterating over a copy lets items.remove run inside the loop without a
            // ConcurrentModificationException.
            for (SelectableItem item : new ArrayList<>(items)) {
                if (!new File(item.path).delete()) {
                    items.remove(item);
                    allDeleted = false;
                }
            }

            Toast.makeText(this, allDeleted ? "Delete Item Complete..." : "Some items could not be deleted", Toast.LENGTH_SHORT).show();
            callback.onDone();
        }
    }
    @SuppressLint("Range")
    public Uri mediaUriFor(File file) {
        String data = file.getAbsolutePath();
        String[] projection = {"_id"};
        Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, "_data=?", new String[]{data}, null);

        // Stays 0 when the cursor is null or no row matches the path; if several rows match, the
        // last one's id is used.
        long id = 0;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                id = Long.parseLong(cursor.getString(cursor.getColumnIndex("_id")));
            }
            cursor.close();
        }
        // The collection is chosen by extension, case-sensitively: "a.jpg" goes to Images, "a.mkv"
        // to Video and "a.opus" to Audio, while "a.JPG" or "a.pdf" falls back to Files.
        return ContentUris.withAppendedId(
                file.getAbsolutePath().endsWith(".jpeg") || file.getAbsolutePath().endsWith(".jpg")
                        || file.getAbsolutePath().endsWith(".png")
                        || file.getAbsolutePath().endsWith(".webp") ?
                        MediaStore.Images.Media.getContentUri("external") :
                        file.getAbsolutePath().endsWith(".mp4") || file.getAbsolutePath().endsWith(".mkv")
                                || file.getAbsolutePath().endsWith(".3gp") ?
                                MediaStore.Video.Media.getContentUri("external") :
                                file.getAbsolutePath().endsWith(".mp3") || file.getAbsolutePath().endsWith(".wav")
                                        || file.getAbsolutePath().endsWith(".opus") ?
                                        MediaStore.Audio.Media.getContentUri("external") :
                                        MediaStore.Files.getContentUri("external"), id);
    }
    public void shareItems(ArrayList<SelectableItem> items) {

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");

        shareIntent.setType("*/*");

        ArrayList<Uri> uris = new ArrayList<Uri>();
        for (SelectableItem item : items) {
            File file = new File(item.path);
            Uri contentUri = FileProvider.getUriForFile(this, "status.saver.whatsapp.provider", file);
            uris.add(contentUri);
        }
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

        startActivity(shareIntent);
    }

    public interface DeleteCallback {
        void onDone();
    }

    /**
     * The callback is stored before the dialog appears, and deletion only starts when the dialog
     * invokes the action it was given.
     */
    public void confirmDelete(ArrayList<SelectableItem> items, DeleteCallback callback) {
        this.callback = callback;
        DeleteDialog deleteDialog = new DeleteDialog(this, () -> {
            deleteItems(items);
        });

        deleteDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
