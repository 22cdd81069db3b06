package app.adapters;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Only logs each finished scan of a file StatusAdapter saved.
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public ScanCompletedListener(StatusAdapter adapter) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.e("TAG", "Finished scanning " + path);
        Log.e("TAG", "Finished scanning uri  " + uri);
    }
}
