/*
 * Dispatches process lifecycle events to MyApplication without reflection; ON_START is the only
 * event handled, and it calls onMoveToForeground.
 */
package status.saver.whatsapp.utlity;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {

    public final MyApplication app;

    public MyApplication_LifecycleAdapter(MyApplication app) {
        this.app = app;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // MyApplication has no ON_ANY method, so the ON_ANY pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Skip the call if the logger has already seen it for this event
                Integer calledMask = logger.mCalledMethods.get("onMoveToForeground");
                // Bit 1 marks onMoveToForeground as called during this dispatch; for example, a
                // missing entry gives mask 0, which is set to 1 and the method runs, while a
                // second pass sees 1 and returns.
                int mask = calledMask != null ? calledMask : 0;
                boolean wasCalled = (mask & 1) != 0;
                logger.mCalledMethods.put("onMoveToForeground", mask | 1);
                if (wasCalled) {
                    return;
                }
            }
            app.onMoveToForeground();
        }
    }
}
