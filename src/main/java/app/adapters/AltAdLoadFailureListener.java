/*
 * Writes the error message of a failed native ad load for a StatusAdapter row to the error log and
 * changes nothing else.
 */
package app.adapters;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Only logs a StatusAdapter ad row's load error.
 */
public class AltAdLoadFailureListener extends AdListener {

    public AltAdLoadFailureListener(StatusAdapter adapter) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The empty-string prefix means a null message is logged as the text null.
        Log.e("loadAdError...", "" + loadAdError.getMessage());
    }
}
