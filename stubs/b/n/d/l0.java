// Stand-in for androidx.fragment.app.FragmentTransaction: records add/replace/remove and commits them on the framework manager.
package b.n.d;

import androidx.fragment.app.Fragment;

import android.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public abstract class l0 {
    public final c0 manager;
    public final List<Object[]> ops = new ArrayList<>();
    /** mTransition */
    public int f;
    /** mAddToBackStack */
    public boolean g;
    /** mAllowAddToBackStack */
    public boolean h = true;
    /** mName */
    public String i;

    public l0(c0 manager) {
        this.manager = manager;
    }

    /** doAddOp: op 1 adds, 2 replaces. */
    public void f(int containerId, Fragment fragment, String tag, int op) {
        ops.add(new Object[] {op, containerId, fragment, tag});
    }

    /** remove */
    public l0 g(Fragment fragment) {
        ops.add(new Object[] {3, 0, fragment, null});
        return this;
    }

    /** commit: the framework manager runs it on the main looper, as the real one does. */
    public int c() {
        FragmentTransaction ft = manager.manager.beginTransaction();
        for (Object[] op : ops) {
            int kind = (Integer) op[0];
            Fragment fragment = (Fragment) op[2];
            if (kind == 1) {
                ft.add((Integer) op[1], fragment, (String) op[3]);
            } else if (kind == 2) {
                ft.replace((Integer) op[1], fragment, (String) op[3]);
            } else {
                ft.remove(fragment);
            }
        }
        if (f != 0) {
            ft.setTransition(f);
        }
        if (g) {
            ft.addToBackStack(i);
        }
        return ft.commit();
    }
}
