// Stand-in for androidx.appcompat.view.ActionMode, wrapping the framework action mode.
package b.b.p;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public class a_2 {
    /** Stand-in for ActionMode.Callback. */
    public interface a_3 {
        /** onPrepareActionMode */
        boolean a(a_2 mode, Menu menu);

        /** onDestroyActionMode */
        void b(a_2 mode);

        /** onActionItemClicked */
        boolean c(a_2 mode, MenuItem item);

        /** onCreateActionMode */
        boolean d(a_2 mode, Menu menu);
    }

    public final a_3 callback;
    public ActionMode mode;

    public a_2(a_3 callback) {
        this.callback = callback;
    }

    public ActionMode.Callback frameworkCallback() {
        return new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode m, Menu menu) {
                mode = m;
                return callback.d(a_2.this, menu);
            }

            @Override
            public boolean onPrepareActionMode(ActionMode m, Menu menu) {
                return callback.a(a_2.this, menu);
            }

            @Override
            public boolean onActionItemClicked(ActionMode m, MenuItem item) {
                return callback.c(a_2.this, item);
            }

            @Override
            public void onDestroyActionMode(ActionMode m) {
                callback.b(a_2.this);
            }
        };
    }

    /** finish */
    public void c() {
        mode.finish();
    }

    /** getMenuInflater */
    public MenuInflater f() {
        return mode.getMenuInflater();
    }

    /** invalidate */
    public void i() {
        mode.invalidate();
    }

    /** setTitle */
    public void o(CharSequence title) {
        mode.setTitle(title);
    }
}
