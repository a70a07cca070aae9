package stat

import stat.lifecycle.StatReporter

/** Page and click analytics of the screens: an event, or the time from a page's start to its end. */
object StatTracker {
    fun onEvent(event: String) = StatReporter.reportEvent(event)

    fun onPageStart(page: String) = StatReporter.startTiming(page)

    fun onPageEnd(page: String) = StatReporter.stopTiming(page)
}
