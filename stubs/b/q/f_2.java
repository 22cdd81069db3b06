// Stand-in for androidx.lifecycle.GeneratedAdapter (the generated <Observer>_LifecycleAdapter).
package b.q;

public interface f_2 {
    void a(k owner, g_2.a_2 event, boolean onAny, p logger);
}
