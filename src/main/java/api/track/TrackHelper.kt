/*
 * Sets up usage tracking. initTrack sets the session flag, starts a location update, registers a
 * foreground listener, and sends a first report and a ping event. It then launches the timed
 * reporter on an IO scope. After that, the listener turns foreground changes into paired app start
 * and stop events, timing each foreground stretch from appStartTime. On every resume it sends a
 * report, and for the given page class it also sends a page-show event, limited by
 * lastPageShowTime.
 */
package api.track

import android.app.Activity
import cn.solroto.api.model.TrackEventParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import track.EventTracker
import track.TrackReportStart
import track.TrackReporter
import track.UpdateLocation

object TrackHelper {

    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Set when the object loads and reset on each foreground event; the duration in the stop
     * events is measured from it.
     */
    private var appStartTime = System.currentTimeMillis()
    private var lastPageShowTime = 0L
    private var reportJob: Job? = null

    suspend fun initTrack(pageClass: Class<out Activity>, isNewSession: Boolean) {
        TrackReporter.isNewSession = isNewSession
        UpdateLocation.updateTask()
        SharedInstances.DEFAULT.runOnActivityState(ForegroundListener(pageClass))
        TrackReporter.report("first")
        trackEvent(TrackEventParam.ping())
        // After the first report, the timed report cycle: one for the process, however often the
        // setup runs.
        if (reportJob?.isActive != true) {
            reportJob = scope.launch { TrackReportStart() }
        }
    }

    fun trackEvent(param: TrackEventParam) {
        EventTracker.trackEvent(param)
    }

    private class ForegroundListener(val pageClass: Class<out Activity>) : ActivityListener {

        override fun postForegroundStatus(isForeground: Boolean) {
            val text = "isForeground = $isForeground"
            TrackLogger.log(text)
            val activities = SharedInstances.DEFAULT.activities
            val topActivity = if (activities.isEmpty()) null else activities.last()
            val currentPage = topActivity?.javaClass?.simpleName
            if (isForeground) {
                appStartTime = System.currentTimeMillis()
                EventTracker.trackEvent(TrackEventParam.appStart(currentPage))
                EventTracker.trackEvent(
                    TrackEventParam("app", "start", "app_show", null,
                        TrackEventParam.OptExtra(System.currentTimeMillis()))
                )
            } else {
                // For example, a foreground at 10000 ms and a background at 25000 ms give a
                // duration of 15000 ms in both stop events.
                val duration = if (appStartTime == 0L) {
                    0L
                } else {
                    System.currentTimeMillis() - appStartTime
                }
                EventTracker.trackEvent(TrackEventParam.appStop(currentPage, duration))
                EventTracker.trackEvent(
                    TrackEventParam("app", "stop", "app_show", duration,
                        TrackEventParam.OptExtra(System.currentTimeMillis()))
                )
            }
        }

        override fun onActivityResumed(activity: Activity) {
            // The report runs on the IO scope, so the page-show check below runs at once without
            // waiting for it.
            scope.launch {
                TrackReporter.report("resume")
            }
            val pageClass = pageClass
            val sameClass = activity.javaClass == pageClass
            val showTime = System.currentTimeMillis()
            // page show is reported at most once a minute
            if (sameClass && showTime - lastPageShowTime > 60000) {
                lastPageShowTime = showTime
                EventTracker.trackEvent(TrackEventParam.pageShow())
            }
        }
    }
}
