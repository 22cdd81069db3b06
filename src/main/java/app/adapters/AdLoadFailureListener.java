package app.adapters;

import android.util.Log;

import c.f.b.c.a.c_2;
import c.f.b.c.a.m;

/**
 * Only logs the error's b field; no retry or state change is made.
 */
public class AdLoadFailureListener extends c_2 {

    /**
     * The adapter argument is accepted but not stored.
     */
    public AdLoadFailureListener(MediaGridAdapter adapter) {
    }

    @Override
    public void e(m loadAdError) {
        Log.e("loadAdError...", "" +loadAdError.b);
    }
}
