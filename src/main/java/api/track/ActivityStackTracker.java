package api.track;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's open activities, oldest first, and the count of started ones: the app is in the
 * foreground while that count is above 0. Listeners hear of each change.
 */
public final class ActivityStackTracker {

    public final List<Activity> activities = new ArrayList<>();
    // Listeners are added from the tracking setup's background thread while the main thread
    // tells them of activities.
    private final List<ActivityListener> listeners = new CopyOnWriteArrayList<>();
    private int startedCount;

    public ActivityStackTracker(int startedCount) {
        this.startedCount = startedCount;
    }

    /** Adds the listener; when the app is in the foreground already, it hears so at once. */
    public synchronized void runOnActivityState(ActivityListener listener) {
        listeners.add(listener);
        if (startedCount > 0) {
            listener.postForegroundStatus(true);
        }
    }

    void onCreated(Activity activity) {
        activities.add(activity);
    }

    void onDestroyed(Activity activity) {
        activities.remove(activity);
    }

    synchronized void onStarted() {
        if (startedCount++ == 0) {
            for (ActivityListener listener : listeners) {
                listener.postForegroundStatus(true);
            }
        }
    }

    synchronized void onStopped() {
        if (startedCount > 0 && --startedCount == 0) {
            for (ActivityListener listener : listeners) {
                listener.postForegroundStatus(false);
            }
        }
    }

    void onResumed(Activity activity) {
        for (ActivityListener listener : listeners) {
            listener.onActivityResumed(activity);
        }
    }
}
