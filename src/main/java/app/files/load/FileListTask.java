/*
 * Lists the plain files of a folder on a background thread while a loading dialog shows, then
 * hands the list to a listener. The dialog appears in onPreExecute, doInBackground builds the
 * list, and onPostExecute delivers it before dismissing the dialog.
 */
package app.files.load;

import android.content.Context;
import android.os.AsyncTask;

import app.status.model.SelectableItem;
import app.ui.dialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;

public class FileListTask extends AsyncTask<Void, Void, Void> {
    public String primaryPath;
    public String fallbackPath;
    public File resolvedDir;
    public Context context;
    /**
     * Filled in doInBackground and read in onPostExecute; an AsyncTask instance runs once, so the
     * list is never reused.
     */
    public ArrayList<SelectableItem> fileList = new ArrayList<>();
    public Listener listener;
    public LoadingDialog loadingDialog;


    @Override
    public void onPreExecute() {
        super.onPreExecute();
        loadingDialog.show();
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Try primary, then fallback
        File primaryDir = new File(primaryPath);
        // The fallback is chosen whenever the primary path is missing, without checking that the
        // fallback exists.
        resolvedDir = primaryDir.exists() ? primaryDir : new File(fallbackPath);

        File[] files = resolvedDir.listFiles();
        // A folder that can't be listed yields an empty list, as an empty folder does.
        if (files != null) {
            if (files.length > 0) {
                for (File file : files) {
                    // Subfolders and .nomedia marker files are skipped, and the items hold
                    // absolute paths.
                    if (!file.isDirectory() && !file.getPath().endsWith(".nomedia")) {
                        fileList.add(new SelectableItem(file.getAbsolutePath()));

                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        listener.onFilesLoaded(fileList);
        loadingDialog.dismiss();
    }


    public FileListTask(Context context, String primaryPath, String fallbackPath, Listener listener) {
        this.context = context;
        this.primaryPath = primaryPath;
        this.fallbackPath = fallbackPath;
        this.listener = listener;
        loadingDialog = new LoadingDialog(this.context);
    }

    public interface Listener {
        void onFilesLoaded(ArrayList<SelectableItem> fileList);
    }
}
