package track

import api.track.ApiClient
import cn.solroto.api.model.TrackEventParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import report.ReportScheduler
import report.TrackSettings
import kotlin.math.abs

/**
 * Collects the events that the config lets this device report and sends them to the tracking
 * server in one batch every ReportScheduler interval. A batch that fails is kept for the next.
 */
object EventTracker {
    private val scope = CoroutineScope(Dispatchers.IO)
    private val pending = mutableListOf<TrackEventParam>()
    private var flushJob: Job? = null
    private val api by lazy { ApiClient.create(ApiClient.cachedBaseUrl, TrackApi::class.java) }

    fun trackEvent(param: TrackEventParam) {
        val deviceBucket = abs(ApiClient.getStorage().decodeString("deviceId").orEmpty().hashCode() % 100)
        if (!TrackSettings.isTracked(param, deviceBucket)) return
        synchronized(pending) { pending.add(param) }
        if (flushJob?.isActive != true) {
            flushJob = scope.launch {
                delay(ReportScheduler.intervalMillis)
                flush()
            }
        }
    }

    private suspend fun flush() {
        val batch = synchronized(pending) { pending.toList().also { pending.clear() } }
        if (batch.isEmpty()) return
        runCatching {
            api.trackEvents(batch)
        }.onFailure {
            synchronized(pending) { pending.addAll(0, batch) }
        }
    }
}
