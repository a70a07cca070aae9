/*
 * Tracks whether the app is in the foreground by watching activity resume and pause events and
 * notifying registered listeners. A pause posts a check that runs 500 ms later on the handler, and
 * a resume inside that window cancels it. Moving from one activity to another therefore reports no
 * background or foreground change. The first resume also sends a one-time initialize call to every
 * listener registered by then. The flags are read and written from lifecycle callbacks and from
 * the posted check, both on the handler's thread.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = ForegroundTracker.class.getName();
    public static ForegroundTracker instance;
    // Objects
    public Handler handler = new Handler();
    /**
     * Copy-on-write, so listeners can be added or removed while a notification loop is running.
     */
    public List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();
    public Activity currentActivity;
    public Runnable delayedBackgroundCheck;
    // Status
    public boolean dispatchedInitial = false;
    public boolean isForeground = false;
    /**
     * Starts true so that no activity counts as resumed until the first onActivityResumed.
     */
    public boolean paused = true;

    @Override
    public void onActivityCreated(Activity activity, Bundle
            savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        // Drops any check still pending from an earlier pause, so only the latest one can fire.
        if (delayedBackgroundCheck != null)
            handler.removeCallbacks(delayedBackgroundCheck);

        handler.postDelayed(delayedBackgroundCheck = new Runnable() {
            @Override
            public void run() {
                // The check only reports background if no resume has cleared paused during the 500
                // ms and the app had been foreground.
                if (isForeground && paused) {
                    isForeground = false;
                    Log.i(TAG, "went background");
                    // Each listener is wrapped in its own try so that one throwing listener does
                    // not stop the others from being told.
                    for (ForegroundListener l : listeners) {
                        try {
                            l.onBecameBackground();
                        } catch (Exception e) {
                            Log.e(TAG, "Listener threw exception!", e);
                        }
                    }
                } else {
                    Log.i(TAG, "still foreground");
                }
            }
        }, 500);
    }


    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        // Runs only once per tracker; listeners added after the first resume never get
        // onInitialize. Unlike the other loops, an exception here is not caught.
        if (!dispatchedInitial) {
            for (ForegroundListener l : listeners) {
                l.onInitialize(activity);
            }
            dispatchedInitial = true;
        }
        paused = false;
        // Read before isForeground is set, so that a resume that follows a background check counts
        // as a return to foreground, while a switch within 500 ms does not.
        boolean wasBackground = !isForeground;
        isForeground = true;

        if (delayedBackgroundCheck != null)
            handler.removeCallbacks(delayedBackgroundCheck);

        if (wasBackground) {
            Log.i(TAG, "went foreground");
            for (ForegroundListener l : listeners) {
                try {
                    l.onBecameForeground(activity);
                } catch (Exception e) {
                    Log.e(TAG, "Listener threw exception!", e);
                }
            }
        } else {
            Log.i(TAG, "still foreground");
        }
    }


    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface ForegroundListener {
        void onBecameForeground(Activity activity);

        void onInitialize(Activity activity);

        void onBecameBackground();
    }

}
