/*
 * Created and destroyed add the activity to, or remove it from, the shared stack; started and
 * stopped move its started count; resumed hands the activity to its listeners. Pause and
 * save-state do nothing. Events arrive only once this object is registered with the Application.
 */
package api.track

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Feeds the app's activity lifecycle into the shared activity stack that the tracking reads.
 */
object AppLifecycleHelper : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
        SharedInstances.DEFAULT.onCreated(activity)

    /**
     * The count changes, but no activity is passed with it.
     */
    override fun onActivityStarted(activity: Activity) = SharedInstances.DEFAULT.onStarted()

    override fun onActivityResumed(activity: Activity) = SharedInstances.DEFAULT.onResumed(activity)

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) = SharedInstances.DEFAULT.onStopped()

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) = SharedInstances.DEFAULT.onDestroyed(activity)
}
