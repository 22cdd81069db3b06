package app.config;

import android.util.Log;

import c.f.b.c.a.c_2;
import c.f.b.c.a.m;

import status.saver.whatsapp.activity.ChoiceActivity;

public class AdLoadListener extends c_2 {

    public final ChoiceActivity activity;


    public AdLoadListener(ChoiceActivity activity) {
        super();
        this.activity=activity;
    }

    /**
     * Load failures are only logged. Nothing here retries or tells the activity.
     */
    @Override
    public void e(m loadAdError) {
        Log.e("loadAdError...",""+loadAdError.b);
    }
}
