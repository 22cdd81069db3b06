// Stand-in for androidx.lifecycle.GeneratedAdapter (the generated <Observer>_LifecycleAdapter).
package androidx.lifecycle;

public interface GeneratedAdapter {
    void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger);
}
