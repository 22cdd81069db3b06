/*
 * Receives media scanner completion callbacks and only logs the scanned path and Uri; the
 * constructor argument is not kept.
 */
package app.adapters;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public class MediaScanListener  implements MediaScannerConnection.OnScanCompletedListener {

    public MediaScanListener(MediaGridAdapter adapter){

    }
    @Override
        public void onScanCompleted(String path, Uri uri) {
            Log.e("TAG", "Finished scanning "+ path);
            Log.e("TAG", "Finished scanning uri  "+ uri);
        }
    }
