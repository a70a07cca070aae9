/*
 * Keeps one app configuration per process, fetched from a remote config endpoint and persisted as
 * JSON in MMKV. updateAppConfig serves the cached copy and refreshes it in the background once an
 * hour has passed; each successful fetch replaces appConfig and notifies every registered
 * callback.
 */
package config

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import api.track.ApiClient
import cn.solroto.config.model.AppConfig
import com.google.gson.Gson
import com.sunshine.ygxj.R
import com.tencent.mmkv.MMKV
import config.api.ConfigApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

@SuppressLint("StaticFieldLeak")
object ConfigManager {
    val scope = CoroutineScope(Dispatchers.IO)

    lateinit var context: Context

    lateinit var host: String

    var channel = ""

    /**
     * Built on first use, so host must be assigned before then; later changes to host are not
     * picked up.
     */
    private val apiService by lazy {
        ApiClient.create(host, ConfigApi::class.java)
    }

    private val cache = MMKV.mmkvWithID("ConfigApi")

    private val gson = Gson()

    /**
     * Zero until a fetch succeeds, so the first non-forced update in a process always schedules a
     * refresh.
     */
    private var lastFetchTime = 0L

    var appCode = ""
    var appConfig: AppConfig = AppConfig()

    private val callbacks: MutableList<(AppConfig) -> Unit> = CopyOnWriteArrayList()

    fun addCallback(callback: (AppConfig) -> Unit) {
        callbacks.add(callback)
    }

    fun requestConfig() = updateAppConfig()

    fun getCachedConfig(): AppConfig? {
        return try {
            gson.fromJson(
                cache.decodeString("getAppConfig"),
                AppConfig::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    fun updateAppConfig(
        force: Boolean = false,
        callback: (AppConfig) -> Unit = {}
    ) {
        val deviceId = ApiClient.getStorage().decodeString("deviceId")

        // Without a stored device id, no request is made and the caller gets the current in-memory
        // config.
        if (deviceId.isNullOrEmpty()) {
            callback(appConfig)
            return
        }
        
        scope.launch {
            if (force) {
                fetchAppConfig()
                callback(appConfig)
                return@launch
            }

            val cacheConfig = getCachedConfig()
            if (cacheConfig == null) {
                fetchAppConfig()
            } else {
                appConfig = cacheConfig
            }

            val currentTime = System.currentTimeMillis()

            val interval = 3600 * 1000

            // A last fetch at t=0 holds off refreshes until t=3600000 ms; the refresh runs in its
            // own coroutine, so the callback below gets the config from before it completes.
            if (currentTime - lastFetchTime >= interval) {
                scope.launch {
                    fetchAppConfig()
                }
            }
            callback(appConfig)
        }
    }

    private suspend fun fetchAppConfig() {
        val response = runCatching {
            apiService.fetchConfigByCode(context.getString(R.string.CONFIG_CODE)).data as AppConfig
        }.onFailure {
            Log.e("ConfigApi", "get app config error", it)
        }

        // On failure nothing changes, so lastFetchTime stays old and the next update retries;
        // callbacks fire only on success.
        val config = response.getOrNull()

        if (config != null) {
            lastFetchTime = System.currentTimeMillis()

            cache.encode("getAppConfig", gson.toJson(config))

            appConfig = config

            callbacks.forEach {
                it(appConfig)
            }
        }
    }

}
