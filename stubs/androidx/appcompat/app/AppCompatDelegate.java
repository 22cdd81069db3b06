// Stand-in for androidx.appcompat.app.AppCompatDelegate: starts action modes on the framework window.
package androidx.appcompat.app;

import android.app.Activity;

import b.b.p.a_2;

public class AppCompatDelegate {
    public final Activity activity;

    public AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /** startSupportActionMode: null if the callback refuses to create it. */
    public a_2 p(a_2.a_3 callback) {
        a_2 mode = new a_2(callback);
        return activity.startActionMode(mode.frameworkCallback()) == null ? null : mode;
    }
}
