package app.adapters;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Only logs the error's message; no retry or state change is made.
 */
public class AdLoadFailureListener extends AdListener {

    /**
     * The adapter argument is accepted but not stored.
     */
    public AdLoadFailureListener(MediaGridAdapter adapter) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("loadAdError...", "" +loadAdError.getMessage());
    }
}
