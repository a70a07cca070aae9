package track

import api.track.updateAtidContinuation
import api.track.updateLocationContinuation
import api.track.AppLoggerLC
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The timed report cycle that TrackReportStart runs: every interval it checks the screen, and each
 * report brings the device's registration and config up to date, sends its location and anti-check
 * code when they changed, and the app list when it is due.
 */
object TrackReport {
    var interval = 60_000L

    var mCount = 0

    suspend fun reportCycle(reason: String) {
        runCatching { TrackReporter.report(reason) }.onFailure { AppLoggerLC.i("report failed: $it") }
        runCatching { updateLocationContinuation() }.onFailure { AppLoggerLC.i("location failed: $it") }
        runCatching { updateAtidContinuation() }.onFailure { AppLoggerLC.i("atid failed: $it") }
        runCatching {
            suspendCoroutineUninterceptedOrReturn<Unit> { TrackCollect.checkCollect(TrackCollect.INSTANCE, reason, it) }
        }.onFailure { AppLoggerLC.i("collect failed: $it") }
    }
}
