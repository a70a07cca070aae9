package track

import android.os.Build
import android.provider.Settings
import api.track.ApiClient
import api.track.TrackLogger
import cn.solroto.api.model.DeviceUpdate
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

    /** Sends the device's last known location when it differs from the one sent before. */
    suspend fun updateLocation() {
        UpdateLocation.updateTask()
        val storage = ApiClient.getStorage()
        val location = storage.decodeString("location").orEmpty()
        if (storage.decodeString("deviceId").isNullOrEmpty() || location.isEmpty()
            || location == storage.decodeString("location_sent")) return
        api.updateDevice(DeviceUpdate(location = location))
        storage.encode("location_sent", location)
    }

    /**
     * Sends this run's anti-check code (ApiClient.antiCode) when it differs from the one sent before:
     * the registration carries only the code of the run that registered.
     */
    suspend fun updateAtid() {
        val storage = ApiClient.getStorage()
        val atid = ApiClient.antiCode.orEmpty()
        if (storage.decodeString("deviceId").isNullOrEmpty() || atid == storage.decodeString("atid_sent")) return
        api.updateDevice(DeviceUpdate(atid = atid))
        storage.encode("atid_sent", atid)
    }
}
