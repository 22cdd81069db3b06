// Host stand-in for the system media provider's part in a delete request (authority "media"): it finds ids for files by path and, once the user approves, deletes them. Tests install it for their runs.
package host;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaStoreStandIn extends ContentProvider {
    /** The action of the approval screen a delete request opens; its extra lists the files. */
    public static final String ACTION_DELETE_REQUEST = "host.media.action.DELETE_REQUEST";
    public static final String EXTRA_PATHS = "paths";

    /** Known files; a file's id is its index plus one. */
    public final List<String> paths = new ArrayList<>();

    /** What the system does when the user agrees to a delete request: it deletes the listed files. */
    public static void approve(Intent deleteRequest) {
        for (String path : deleteRequest.getStringArrayListExtra(EXTRA_PATHS)) {
            new File(path).delete();
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Answers "_data=?" lookups with the id of that file, if it exists. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID});
        String path = selectionArgs[0];
        if (new File(path).exists()) {
            if (!paths.contains(path)) {
                paths.add(path);
            }
            cursor.addRow(new Object[]{paths.indexOf(path) + 1});
        }
        return cursor;
    }

    /** A delete request gives back a pending approval screen for the files its uris name. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!MediaStore.CREATE_DELETE_REQUEST_CALL.equals(method)) {
            return null;
        }
        ClipData uris = extras.getParcelable(MediaStore.EXTRA_CLIP_DATA);
        ArrayList<String> files = new ArrayList<>();
        for (int i = 0; i < uris.getItemCount(); i++) {
            long id = ContentUris.parseId(uris.getItemAt(i).getUri());
            if (id > 0 && id <= paths.size()) {
                files.add(paths.get((int) id - 1));
            }
        }
        Intent approval = new Intent(ACTION_DELETE_REQUEST).putStringArrayListExtra(EXTRA_PATHS, files);
        Bundle result = new Bundle();
        result.putParcelable(MediaStore.EXTRA_RESULT,
                PendingIntent.getActivity(getContext(), 0, approval,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
