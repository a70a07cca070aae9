package track

import android.os.Build
import android.provider.Settings
import api.track.ApiClient
import api.track.TrackLogger
import cn.solroto.api.model.HeaderBean
import config.ConfigManager

/**
 * Registers the device with the tracking server once (its id is kept as "deviceId") and then
 * brings the config up to date, which needs that id.
 */
object TrackReporter {
    var isNewSession = false

    private val api by lazy { ApiClient.create(ApiClient.cachedBaseUrl, TrackApi::class.java) }

    suspend fun report(reason: String) {
        TrackLogger.log("report, reason = $reason, isNewSession = $isNewSession")
        val storage = ApiClient.getStorage()
        if (storage.decodeString("deviceId").isNullOrEmpty()) {
            val context = ApiClient.INSTANCE.context
            val header = HeaderBean(
                context.packageName,
                ApiClient.appVersion.orEmpty(),
                ApiClient.registrationKey.orEmpty(),
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty(),
                storage.decodeString("oaid").orEmpty(),
                Build.MODEL,
                Build.VERSION.SDK_INT,
                storage.decodeString("install_time").orEmpty(),
                ApiClient.antiCode
            )
            val registered = runCatching {
                api.registerDevice(header)
            }.onFailure { TrackLogger.log("register failed: $it") }.getOrNull()
            registered?.data?.deviceId?.let { storage.encode("deviceId", it) }
        }
        ConfigManager.updateAppConfig()
    }
}
