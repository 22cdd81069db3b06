package status.saver.whatsapp.utlity;

import b.q.f_2;
import b.q.g_2;
import b.q.k;
import b.q.p;

public class MyApplication_LifecycleAdapter implements f_2 {

    public final MyApplication app;

    public MyApplication_LifecycleAdapter(MyApplication app) {
        this.app = app;
    }

    /**
     * Only ON_START is handled, and only on the specific-event pass. Calls with onAny set return
     * at once.
     */
    @Override
    public void a(k owner, g_2.a_2 event,
            boolean onAny, p logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == g_2.a_2.ON_START) {
            if (hasLogger) {
                // Skip the call if the logger has already seen it for this event
                Integer calledMask = logger.a.get("onMoveToForeground");
                int mask = calledMask != null ? calledMask : 0;
                boolean wasCalled = (mask & 1) != 0;
                logger.a.put("onMoveToForeground", mask | 1);
                if (wasCalled) {
                    return;
                }
            }
            app.onMoveToForeground();
        }
    }
}
