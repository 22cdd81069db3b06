// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: ON_START when the app's first activity starts, ON_STOP when the last one stops.
package b.q;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

public class t implements k, Application.ActivityLifecycleCallbacks {
    public static t instance;

    public final Application application;
    public final g_2 lifecycle = new g_2(this);
    public int started;

    public t(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /** get(): one owner per Application, so each new Application starts afresh. */
    public static k d() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.application != app) {
            instance = new t(app);
        }
        return instance;
    }

    @Override
    public g_2 b() {
        return lifecycle;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++started == 1) {
            lifecycle.dispatch(g_2.a_2.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            lifecycle.dispatch(g_2.a_2.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
