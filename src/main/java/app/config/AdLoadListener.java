/*
 * Ad listener that reacts only to load failures, logging the error message; every other ad event
 * keeps the AdListener behaviour.
 */
package app.config;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import status.saver.whatsapp.activity.ChoiceActivity;

public class AdLoadListener extends AdListener {

    public final ChoiceActivity activity;


    public AdLoadListener(ChoiceActivity activity) {
        super();
        this.activity=activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // String concatenation turns a null message into the text null.
        Log.e("loadAdError...",""+loadAdError.getMessage());
    }
}
