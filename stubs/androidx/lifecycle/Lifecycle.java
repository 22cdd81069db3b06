// Stand-in for androidx.lifecycle.Lifecycle: observers get each event through their generated adapter.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class Lifecycle {
    /** Stand-in for Lifecycle.Event. */
    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

    public final LifecycleOwner owner;
    public final List<GeneratedAdapter> adapters = new ArrayList<>();

    public Lifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Finds the observer's generated adapter by name ("<Observer>_LifecycleAdapter"). */
    public void addObserver(LifecycleObserver observer) {
        try {
            Class<?> type = observer.getClass();
            Class<?> adapter = Class.forName(type.getName() + "_LifecycleAdapter", true, type.getClassLoader());
            adapters.add((GeneratedAdapter) adapter.getConstructor(type).newInstance(observer));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No generated lifecycle adapter for " + observer.getClass().getName(), e);
        }
    }

    /** Hands an event to every observer: the specific pass, then the ON_ANY pass. */
    public void dispatch(Event event) {
        for (GeneratedAdapter adapter : new ArrayList<>(adapters)) {
            MethodCallsLogger logger = new MethodCallsLogger();
            adapter.callMethods(owner, event, false, logger);
            adapter.callMethods(owner, event, true, logger);
        }
    }
}
