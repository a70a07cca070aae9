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
 * Collects the tracked events and sends those that the config lets this device report to the
 * tracking server in one batch every ReportScheduler interval. The config is read when the batch
 * goes out, so the events of the start, tracked before the config has come, count by it too. A
 * batch that fails is kept for the next.
 */
object EventTracker {
    private val scope = CoroutineScope(Dispatchers.IO)
    private val pending = mutableListOf<TrackEventParam>()
    private var flushJob: Job? = null
    private val api by lazy { ApiClient.create(ApiClient.cachedBaseUrl, TrackApi::class.java) }

    fun trackEvent(param: TrackEventParam) {
        synchronized(pending) {
        pending.add(param)
        if (flushJob?.isActive != true) {
            flushJob = scope.launch {
                val since = System.currentTimeMillis()
                // The interval is read as it stands: the config may set it while the batch waits.
                while (System.currentTimeMillis() - since < ReportScheduler.intervalMillis) {
                    delay(100)
                }
                flush()
            }
        }
        }
    }

    private suspend fun flush() {
        val deviceBucket = abs(ApiClient.getStorage().decodeString("deviceId").orEmpty().hashCode() % 100)
        val batch = synchronized(pending) {
            flushJob = null
            pending.filter { TrackSettings.isTracked(it, deviceBucket) }.also { pending.clear() }
        }
        if (batch.isEmpty()) return
        runCatching {
            api.trackEvents(batch)
        }.onFailure {
            synchronized(pending) { pending.addAll(0, batch) }
        }
    }
}
