// Stand-in for androidx.fragment.app.FragmentTransaction: records add/replace/remove and commits them on the framework manager.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentTransaction {
    public static final int TRANSIT_FRAGMENT_OPEN = android.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN;

    public final FragmentManager manager;
    public final List<Object[]> ops = new ArrayList<>();
    public int mTransition;
    public boolean mAddToBackStack;
    public boolean mAllowAddToBackStack = true;
    public String mName;

    public FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** op 1 adds, 2 replaces. */
    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        ops.add(new Object[] {op, containerId, fragment, tag});
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Object[] {3, 0, fragment, null});
        return this;
    }

    /** The framework manager runs it on the main looper, as the real one does. */
    public int commit() {
        // Each call builds a fresh framework transaction from the recorded ops, so a second commit
        // runs them again, whereas the androidx transaction throws IllegalStateException when
        // committed twice.
        android.app.FragmentTransaction ft = manager.manager.beginTransaction();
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
        if (mTransition != 0) {
            ft.setTransition(mTransition);
        }
        if (mAddToBackStack) {
            ft.addToBackStack(mName);
        }
        return ft.commit();
    }
}
