// Stand-in for androidx.appcompat.app.AppCompatDelegate: starts action modes on the framework window.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.view.ActionMode;

public class AppCompatDelegate {
    public final Activity activity;

    public AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /** Null if the callback refuses to create it. */
    public ActionMode startSupportActionMode(ActionMode.Callback callback) {
        ActionMode mode = new ActionMode(callback);
        return activity.startActionMode(mode.frameworkCallback()) == null ? null : mode;
    }
}
