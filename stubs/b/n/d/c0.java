// Stand-in for androidx.fragment.app.FragmentManager, handing on to the framework FragmentManager.
package b.n.d;

import androidx.fragment.app.Fragment;

import android.app.FragmentManager;

public class c0 {
    public final FragmentManager manager;

    public c0(FragmentManager manager) {
        this.manager = manager;
    }

    /** findFragmentById */
    public Fragment G(int id) {
        return (Fragment) manager.findFragmentById(id);
    }
}
