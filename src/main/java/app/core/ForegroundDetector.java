/*
 * Application-wide lifecycle callbacks that decide whether the app as a whole is in the
 * foreground. A resume marks the app as foreground at once, and listeners hear about it only on a
 * background-to-foreground transition. A pause does not report background right away. It schedules
 * a check 500 ms later, and any resume in between cancels that check. Because of this, moving from
 * one activity to the next does not produce a background event. Listeners also get a single
 * onFirstResume on the first resume ever seen.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundDetector implements Application.ActivityLifecycleCallbacks {


    public static ForegroundDetector instance;

    /**
     * inForeground is the state reported to listeners. paused stays true from a pause until the
     * next resume, and the delayed check tests it.
     */
    public boolean inForeground = false, paused = true;

    public Handler handler;

    /**
     * Copy-on-write, so a listener can be added or removed while a notification loop is iterating.
     */
    public List<ForegroundListener> listeners = new CopyOnWriteArrayList<ForegroundListener>();
    /**
     * The one pending background check. A new one replaces it on every pause, and every resume
     * cancels it.
     */
    public Runnable delayedTask;
    public boolean firstResumeDone = false;

    public static final String TAG = ForegroundDetector.class.getName();

    /**
     * new Handler() binds to the calling thread's looper. Construct this on a thread that has a
     * looper, normally the main thread, and the delayed check will run there.
     */
    public ForegroundDetector() {
        handler = new Handler();
    }

    /**
     * 监听者
     */
    public interface ForegroundListener {
        //切换到前台
        void onForegrounded(Activity activity);

        //切换到后台
        void onBackgrounded();

        void onFirstResume(Activity activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        // Cancels the previous check so only the latest pause is timed.
        if (delayedTask != null) {
            handler.removeCallbacks(delayedTask);
        }


        delayedTask = new Runnable() {
            @Override
            public void run() {
                if (inForeground && paused) {
                    inForeground = false;
                    Log.i(TAG, "went background");
                    for (ForegroundListener listener : listeners) {
                        try {
                            listener.onBackgrounded();
                        } catch (Exception e) {
                            Log.e(TAG, "Listener threw exception!", e);
                        }
                    }
                } else {
                    Log.i(TAG, "still foreground");
                }
            }
        };

        // Example: activity A pauses at t and activity B resumes at t+100 ms, so the task is
        // removed before it runs and no background event is sent. If nothing resumes by t+500 ms,
        // the task finds inForeground and paused both true, clears inForeground and notifies
        // listeners.
        handler.postDelayed(delayedTask, 500);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Runs once, before the foreground notification for the same resume. Exceptions from
        // onFirstResume are not caught here, unlike the other notifications.
        if (!firstResumeDone) {
            for (ForegroundListener listener : listeners) {
                listener.onFirstResume(activity);
            }
            firstResumeDone = true;
        }

        paused = false;
        // Read before inForeground is set, so only a real transition notifies. inForeground starts
        // false, which means the very first resume also sends onForegrounded.
        boolean wasBackground = !inForeground;
        inForeground = true;

        if (delayedTask != null) {
            handler.removeCallbacks(delayedTask);
        }

        if (wasBackground) {
            Log.i(TAG, "went foreground");
            for (ForegroundListener listener : listeners) {
                try {
                    listener.onForegrounded(activity);
                } catch (Exception e) {
                    Log.e(TAG, "Listener threw exception!", e);
                }
            }
        } else {
            Log.i(TAG, "still foreground");
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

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
}
