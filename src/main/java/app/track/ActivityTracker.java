/*
 * Tracks live activities as weak references, ordered by when each was last created or resumed, so
 * the last usable entry is the top activity. Creation and resumption move an activity to the end,
 * and destruction drops it. Cleared references are pruned on each removal, and all list access
 * locks on the class.
 */
package app.track;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities in creation order; the last one is the top activity.
 * Works once INSTANCE is registered as the Application's lifecycle callbacks.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * Weak references let destroyed activities be collected even if a destroy callback is missed.
     */
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityTracker() {
    }

    public static synchronized Activity getTopActivity() {
        // Searching from the end skips cleared and finishing entries; if none is usable, the
        // result is null.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    private static synchronized void remove(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            // Cleared references are pruned here too, so dead entries do not pile up.
            if (a == null || a == activity) {
                activities.remove(i);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (ActivityTracker.class) {
            // Removing first keeps a single entry per activity, and the add then places it at the
            // end.
            remove(activity);
            activities.add(new WeakReference<>(activity));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // a resumed activity is on top even if it was created earlier
        onActivityCreated(activity, null);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        remove(activity);
    }
}
