/*
 * Deletes the saved files chosen in a SavedFragment once the user confirms the dialog. For each
 * selected position it deletes the file, asks the media scanner to rescan that path, removes the
 * entry from the adapter list, and reloads the fragment when only placeholders remain; afterwards
 * it refreshes the grid once and ends the action mode.
 */
package app.status.ui;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;

import app.adapters.SavedMediaAdapter;
import app.status.model.MediaEntry;

import java.io.File;
import java.util.List;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final SavedFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        List<Integer> selected = fragment.savedAdapter.getSelectedItems();
        // Walking from the last selected position down means each removal leaves the lower indexes
        // unchanged, provided the selection is in ascending order.
        for (int i = selected.size() - 1; i >= 0; i--) {
            SavedMediaAdapter adapter = fragment.savedAdapter;
            int position = selected.get(i);
            File file = new File(adapter.mediaItems.get(position).path);
            if (file.exists()) {
                file.delete();
                MediaScannerConnection.scanFile(adapter.context, new String[]{file.getAbsolutePath()}, null, null);
            }
            // position is an int, so this calls List.remove by index, not by value.
            adapter.mediaItems.remove(position);
            // Once only placeholder entries are left, the fragment reloads through
            // SavedFragment.instance, which shows the empty message.
            int placeholders = 0;
            for (MediaEntry entry : adapter.mediaItems) {
                if (entry.path.equals("paths[0]")) {
                    placeholders++;
                }
            }
            if (adapter.mediaItems.size() == placeholders) {
                SavedFragment instance = SavedFragment.instance;
                if (instance != null) {
                    instance.loadSavedStatuses();
                }
            }
        }
        fragment.savedAdapter.notifyDataSetChanged();
        if (fragment.actionMode != null) {
            fragment.actionMode.finish();
        }
    }

    public DeleteConfirmListener(SavedFragment fragment) {
        this.fragment = fragment;
    }
}
