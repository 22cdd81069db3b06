// Stand-in for androidx.lifecycle.Lifecycle: observers get each event through their generated adapter.
package b.q;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    /** Stand-in for Lifecycle.Event. */
    public enum a_2 { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

    public final k owner;
    public final List<f_2> adapters = new ArrayList<>();

    public g_2(k owner) {
        this.owner = owner;
    }

    /** addObserver: finds the observer's generated adapter by name ("<Observer>_LifecycleAdapter"). */
    public void a(j observer) {
        try {
            Class<?> type = observer.getClass();
            Class<?> adapter = Class.forName(type.getName() + "_LifecycleAdapter", true, type.getClassLoader());
            adapters.add((f_2) adapter.getConstructor(type).newInstance(observer));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No generated lifecycle adapter for " + observer.getClass().getName(), e);
        }
    }

    /** Hands an event to every observer: the specific pass, then the ON_ANY pass. */
    public void dispatch(a_2 event) {
        for (f_2 adapter : new ArrayList<>(adapters)) {
            p logger = new p();
            adapter.a(owner, event, false, logger);
            adapter.a(owner, event, true, logger);
        }
    }
}
