// Stand-in for androidx.lifecycle.LifecycleObserver (marker interface).
package b.q;

public interface j {
}
