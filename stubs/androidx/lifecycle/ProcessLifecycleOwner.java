// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: ON_START when the app's first activity starts, ON_STOP when the last one stops.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    public static ProcessLifecycleOwner instance;

    public final Application application;
    public final Lifecycle lifecycle = new Lifecycle(this);
    public int started;

    public ProcessLifecycleOwner(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /** One owner per Application, so each new Application starts afresh. */
    public static LifecycleOwner get() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.application != app) {
            instance = new ProcessLifecycleOwner(app);
        }
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++started == 1) {
            lifecycle.dispatch(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            // ON_STOP goes out as soon as the count reaches zero, while ProcessLifecycleOwner
            // waits a short delay first. ON_CREATE, ON_RESUME and ON_PAUSE are never dispatched
            // here.
            lifecycle.dispatch(Lifecycle.Event.ON_STOP);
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
