// Stand-in for androidx.appcompat.view.ActionMode, wrapping the framework action mode.
package androidx.appcompat.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public class ActionMode {
    /** Stand-in for ActionMode.Callback. */
    public interface Callback {
        boolean onPrepareActionMode(ActionMode mode, Menu menu);

        void onDestroyActionMode(ActionMode mode);

        boolean onActionItemClicked(ActionMode mode, MenuItem item);

        boolean onCreateActionMode(ActionMode mode, Menu menu);
    }

    public final Callback callback;
    /**
     * Set only when the framework calls onCreateActionMode, and every method below hands on to it.
     */
    public android.view.ActionMode mode;

    public ActionMode(Callback callback) {
        this.callback = callback;
    }

    public android.view.ActionMode.Callback frameworkCallback() {
        return new android.view.ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(android.view.ActionMode m, Menu menu) {
                mode = m;
                return callback.onCreateActionMode(ActionMode.this, menu);
            }

            @Override
            public boolean onPrepareActionMode(android.view.ActionMode m, Menu menu) {
                return callback.onPrepareActionMode(ActionMode.this, menu);
            }

            @Override
            public boolean onActionItemClicked(android.view.ActionMode m, MenuItem item) {
                return callback.onActionItemClicked(ActionMode.this, item);
            }

            @Override
            public void onDestroyActionMode(android.view.ActionMode m) {
                callback.onDestroyActionMode(ActionMode.this);
            }
        };
    }

    public void finish() {
        mode.finish();
    }

    public MenuInflater getMenuInflater() {
        return mode.getMenuInflater();
    }

    public void invalidate() {
        mode.invalidate();
    }

    public void setTitle(CharSequence title) {
        mode.setTitle(title);
    }
}
