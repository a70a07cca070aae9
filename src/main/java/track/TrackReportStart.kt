/*
 * Runs without end, checking the screen once per TrackReport.interval and calling reportCycle on
 * qualifying checks, with the shared counter TrackReport.mCount.
 */
package track

import android.content.Context
import android.os.PowerManager
import api.track.ApiClient
import api.track.AppLoggerLC
import kotlinx.coroutines.delay

suspend fun TrackReportStart() {

    delay(TrackReport.interval)

    while (true) {

        val screenOn = runCatching {

            val powerManager = ApiClient.INSTANCE.context.getSystemService(Context.POWER_SERVICE) as PowerManager
            powerManager.isScreenOn || powerManager.isInteractive

        }.getOrDefault(false)

        // Only screen-off checks count, and a failed check counts as off; the 60th off check
        // reports, and the modulo resets mCount to 0.
        TrackReport.mCount += if (screenOn) 0 else 1

        // Report right away while the screen is on, otherwise once every 60 checks
        val shouldReport = screenOn || TrackReport.mCount >= 60

        if (TrackReport.mCount >= 60) TrackReport.mCount %= 60

        AppLoggerLC.i("in loop, shouldReport = $shouldReport, screenOn = $screenOn, checkDelayCount = ${60}, mCount = ${TrackReport.mCount}")

        if (shouldReport) TrackReport.reportCycle("timing")

        delay(TrackReport.interval)
    }
}
