package app.adapters;

import android.util.Log;

import c.f.b.c.a.c_2;
import c.f.b.c.a.m;

/**
 * Only logs a StatusAdapter ad row's load error.
 */
public class AltAdLoadFailureListener extends c_2 {

    public AltAdLoadFailureListener(StatusAdapter adapter) {
    }

    @Override
    public void e(m loadAdError) {
        Log.e("loadAdError...", "" + loadAdError.b);
    }
}
