// Stand-in for androidx.lifecycle.LifecycleOwner.
package b.q;

public interface k {
    g_2 b();
}
