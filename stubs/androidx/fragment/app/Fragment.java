// Stand-in for androidx.fragment.app.Fragment, built on the framework Fragment (whose lifecycle hooks and getters have the same names).
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
    /** getChildFragmentManager: short name kept, as the framework's final getChildFragmentManager() returns android.app.FragmentManager. */
    public FragmentManager p() {
        return new FragmentManager(getChildFragmentManager());
    }
}
