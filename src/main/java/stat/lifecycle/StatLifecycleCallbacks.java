/*
 * Forwards activity resume and pause events to the SDK's statistics service for usage tracking.
 * Every callback first checks its activity, and onActivitySaveInstanceState also its bundle, with
 * AppUtils.checkNotNullParam.
 */
package stat.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.mobstat.StatService;

import app.util2.AppUtils;

public final class StatLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppUtils.checkNotNullParam(activity, "activity");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppUtils.checkNotNullParam(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppUtils.checkNotNullParam(activity, "activity");
        // Resume and pause are the only events reported, so each onResume is paired with the
        // onPause of the same activity.
        StatService.onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppUtils.checkNotNullParam(activity, "activity");
        StatService.onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AppUtils.checkNotNullParam(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        AppUtils.checkNotNullParam(activity, "activity");
        AppUtils.checkNotNullParam(outState, "outState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppUtils.checkNotNullParam(activity, "activity");
    }
}
