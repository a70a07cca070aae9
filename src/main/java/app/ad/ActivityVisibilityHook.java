/*
 * A timer keyed by the activity's simple class name starts on resume and stops on pause, so each
 * key measures one visible stretch; the five other callbacks are empty.
 */
package app.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import stat.lifecycle.StatReporter;

/**
 * Times how long each screen is visible, from resume to pause, for analytics.
 */
public final class ActivityVisibilityHook implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityResumed(Activity activity) {
        // Classes from different packages that share a simple name also share one timing key.
        StatReporter.startTiming(activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        StatReporter.stopTiming(activity.getClass().getSimpleName());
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
