/*
 * Provides a process-wide application base that other code reaches through a static instance, and
 * holds back most SDK setup until privacy consent is given. onCreate stores the instance, prepares
 * storage, the API client and analytics pre-init, and calls initBusiness only in the main process
 * once consent is given. initBusiness runs its setup once: it configures crash reporting and
 * ConfigManager, then launches two coroutines on appScope. One computes device-check codes and
 * then releases the queued callbacks. The other starts analytics, push, WeChat registration and
 * the ping timer.
 */
package app.ad

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import api.track.ApiClient
import api.track.AppLifecycleHelper
import api.track.TrackHelper
import api.track.ApiUtilsKt.logInfo
import app.ads.AdSdkInitializer
import app.ads.DeviceIdProvider
import app.core2.ActivityVisibilityListener
import app.core2.AppSettings
import app.cuid.CuidHelper
import app.device.DebuggerChecker
import app.device.EmulatorChecker
import app.device.RootChecker
import app.device.VpnChecker
import app.env.EnvironmentHelper
import app.context.AppContext
import app.holder.AppSettingsHolder
import app.lifecycle.ForegroundTracker
import app.lifecycle.PrefsProvider
import app.push.PushEventHandler
import app.util2.AppUtils
import app.track.ActivityTracker
import app.wechat.WxRegisterReceiver
import cn.solroto.api.model.TrackEventParam
import cn.solroto.config.model.AppConfig
import com.anythink.core.api.ATSDK
import com.baidu.mobstat.MtjConfig
import com.baidu.mobstat.StatService
import com.getui.gs.ias.core.GsConfig
import com.getui.gs.sdk.GsManager
import com.igexin.sdk.PushManager
import com.solroto.anti.AntiLoader
import com.solroto.push.GTActivity
import com.sdk.engine.AIDParams
import com.sdk.engine.RiskControlEngine
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.sunshine.ygxj.R
import report.ReportScheduler
import report.TrackSettings
import stat.lifecycle.StatLifecycleCallbacks
import stat.StatLifecycleHelper
import config.ConfigManager
import java.io.File
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Subclasses supply three values: the app id, which goes to ApiClient.setAppVersion; the Umeng
 * key, which goes to analytics pre-init; and the main activity class, which is both the activity
 * allowed to show Bugly upgrade screens and the class given to TrackHelper.initTrack.
 */
abstract class BaseApplication : Application(), ActivityVisibilityListener {

    abstract fun getAppId(): String

    abstract fun getMainActivityClass(): Class<out Activity>

    abstract fun getUmengKey(): String

    companion object {

        /**
         * Set when the class loads and set again in onCreate, so the start duration tracked there
         * is measured from onCreate rather than from class loading.
         */
        private var startTimeMillis = System.currentTimeMillis()

        /**
         * Assigned in onCreate, so calling getInstance, getContext or getDispatcher before then
         * throws UninitializedPropertyAccessException because the property is lateinit.
         */
        private lateinit var instance: BaseApplication

        fun getInstance(): BaseApplication {

            return instance
        }

        @JvmStatic
        fun getContext(): Application {

            return getInstance()
        }

        /** What runs work that needs the business setup, which itself waits for privacy consent. */
        @JvmStatic
        fun getDispatcher(): BaseApplication = getInstance()
    }

    /**
     * Built with the CoroutineExceptionHandler key so the scopes treat it as their exception
     * handler. Because the scopes also use SupervisorJob, a failing launch only prints its stack
     * trace and does not cancel its sibling coroutine or the scope.
     */
    private class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
            AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    private val exceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler)

    private val appScope: CoroutineScope = CoroutineScope(
        Dispatchers.Default + SupervisorJob() + exceptionHandler
    )

    private val ioScope: CoroutineScope = CoroutineScope(
        Dispatchers.IO + SupervisorJob() + exceptionHandler
    )

    private val buglyAppId = ""

    /**
     * Evaluated once, on first use. Below Android P it calls the hidden
     * ActivityThread.currentProcessName by reflection, and any failure falls back to packageName,
     * so such a process is then treated as the main process.
     */
    private val currentProcessName: String by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            try {
                @SuppressLint("PrivateApi") val activityThread = Class.forName("android.app.ActivityThread")
                val methodCurrentProcessName: Method = activityThread.getDeclaredMethod("currentProcessName")
                methodCurrentProcessName.invoke(null) as String
            } catch (e: Throwable) {
                packageName
            }
        }
    }

    /**
     * Becomes true only at the end of the first setup coroutine and is never reset, so it marks
     * completed setup. Reads and writes happen only under the pendingCallbacks lock.
     */
    private var businessInitialized = false

    /**
     * True from the first initBusiness call until setup completes, and reset when
     * businessInitialized is set.
     */
    private var businessInitStarted = false

    /**
     * Also serves as the lock for both flags. It is drained once under the lock, and the drained
     * callbacks are invoked after the lock is released.
     */
    private val pendingCallbacks = mutableListOf<() -> Unit>()

    override fun onForeground(activity: Activity) {
        // Consent counts if either flag says so; the same test guards onBackground and the startup
        // call to initBusiness.
        if (AppSettings.isPrivacyAgreed() || PrefsProvider.isPrivacyAccepted()) {
            ConfigManager.requestConfig()
        }
    }

    override fun onBackground(activity: Activity) {
        if (AppSettings.isPrivacyAgreed() || PrefsProvider.isPrivacyAccepted()) {
            ConfigManager.requestConfig()
        }
        System.currentTimeMillis()
    }

    // Replaces the current config with one whose switches are all off.
    private fun applyDefaultConfig() {
        ConfigManager.appConfig =
            ConfigManager.appConfig.copy(AppConfig.Switch(0, 0, 0, 0, 0, 0, 0, 0))
    }

    /** Runs the action on the main thread once the business setup has run. */
    fun dispatch(action: () -> Any?) {
        // The queued callbacks are drained on a Dispatchers.Default thread, so without this post
        // the action would run off the main thread.
        initBusiness { Handler(Looper.getMainLooper()).post { action() } }
    }

    fun initBusiness(callback: () -> Unit) {
        // Once the first setup has completed, later calls only run the callback. Calls made while
        // it is still running wait for it instead of starting it again.
        val runNow = synchronized(pendingCallbacks) {
            if (businessInitialized) {
                true
            } else {
                pendingCallbacks.add(callback)
                // The synchronized block is inline, so this return leaves initBusiness itself. For
                // example, a second call made during setup queues its callback and exits here, and
                // the first call's coroutine later runs it.
                if (businessInitStarted) return
                businessInitStarted = true
                // Even the first caller's callback is queued instead of being run directly, so it
                // runs only after the device check finishes.
                false
            }
        }
        if (runNow) {
            callback.invoke()
            return
        }
        Beta.autoInit = true
        Beta.autoCheckUpgrade = true
        Beta.canShowUpgradeActs.add(getMainActivityClass())
        Bugly.init(this, buglyAppId, false)

        val channel = PrefsProvider.getChannel()
        ConfigManager.context = this
        ConfigManager.channel = channel
        ConfigManager.host = ApiClient.serverUrl("https://media.appbackend.example")
        // A cached config, when present, is installed before the callback is registered, so
        // appConfig holds a value before any fresh config arrives.
        ConfigManager.getCachedConfig()?.let { ConfigManager.appConfig = it }
        // Runs for each config ConfigManager delivers. The interval is in seconds: 60 gives 60000
        // ms, and 0 or a negative value keeps the previous interval.
        ConfigManager.addCallback { config ->
            applyDefaultConfig()
            val enabled = config.track_event.enabled
            val percent = config.track_event.percent
            val exclude = config.track_event.exclude
            val interval = config.track_event.interval
            logInfo("__debug_track", "setConfig, report = $enabled, percent = $percent, exclude = $exclude")
            // Only the value 1 turns tracking on; every other value turns it off.
            TrackSettings.setTrackEnabled(enabled == 1)
            TrackSettings.setTrackPercent(percent)
            TrackSettings.setTrackExclude(exclude)
            if (interval > 0) {
                ReportScheduler.intervalMillis = interval * 1000L
            }
        }
        AdSdkInitializer.debug = false
        // The initialized flag is set before init is called.
        AdSdkInitializer.initialized = true
        AdSdkInitializer.init(this, PrefsProvider.getChannel())
        // The steps run in order on a Default thread: store the OAID, compute and store the
        // device-check code, set up tracking, pass the market code on as the sub-channel, then
        // release the waiting callbacks.
        appScope.launch {
            val oaid = StatLifecycleHelper.getOaid()
            ApiClient.getStorage().encode("oaid", oaid)
            val checkStart = System.currentTimeMillis()
            val antiCode = checkDevice(this@BaseApplication)
            Log.d("__debug_anti", "check, diff = ${System.currentTimeMillis() - checkStart}, codeToString = $antiCode")
            ApiClient.getStorage().encode("anti_code", antiCode)
            ApiClient.antiCode = antiCode
            // The second argument negates only AppSettings.isPrivacyAgreed. When consent was
            // recorded only through PrefsProvider, it is therefore true.
            TrackHelper.initTrack(getMainActivityClass(), !AppSettings.isPrivacyAgreed())
            val marketCode = ApiClient.getStorage().decodeString("market_code").orEmpty()
            runCatching {
                // A market code of 200 characters is cut to its first 128. runCatching swallows
                // anything ATSDK throws, so the drain below still runs.
                ATSDK.setSubChannel(marketCode.take(128))
            }
            applyDefaultConfig()
            // This is set only when this coroutine finishes. Calls made before then are queued and
            // run here.
            val callbacks = synchronized(pendingCallbacks) {
                businessInitialized = true
                businessInitStarted = false
                pendingCallbacks.toList().also { pendingCallbacks.clear() }
            }
            // An exception thrown by one callback ends this coroutine, goes to exceptionHandler,
            // and leaves the remaining callbacks unrun.
            callbacks.forEach { it.invoke() }
        }

        // Runs at the same time as the first coroutine and is not waited on by the drain, so
        // queued callbacks can run before push, analytics or WeChat setup has finished.
        appScope.launch {
            UMConfigure.setLogEnabled(false)
            UMConfigure.init(StatLifecycleHelper.context, StatLifecycleHelper.umengKey, StatLifecycleHelper.channel, UMConfigure.DEVICE_TYPE_PHONE, null)
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

            GsConfig.setDebugEnable(false)
            GsConfig.setInstallChannel(StatLifecycleHelper.channel)
            GsManager.getInstance().init(StatLifecycleHelper.context)

            StatService.setAuthorizedState(StatLifecycleHelper.context, true)
            StatService.setAppChannel(StatLifecycleHelper.context, StatLifecycleHelper.channel, true)
            StatService.setDebugOn(false)
            UMConfigure.getOaid(StatLifecycleHelper.context) { }
            val preferences = PrefsProvider.getPreferences(StatLifecycleHelper.context, "global")
            // The Getui client id is read from the "global" preferences and defaults to an empty
            // string.
            StatService.setPushId(StatLifecycleHelper.context, MtjConfig.PushPlatform.GETUI, preferences.getString("getui_cid", ""))
            StatService.start(StatLifecycleHelper.context)
            (StatLifecycleHelper.context as? Application)?.registerActivityLifecycleCallbacks(
                    StatLifecycleCallbacks()
            )
            val deviceId = CuidHelper.getCuid(StatLifecycleHelper.context)
            ApiClient.getStorage().encode("bdid", deviceId)

            EnvironmentHelper.sdkState = { }
            EnvironmentHelper.collect(this@BaseApplication)

            RiskControlEngine.setLogEnable(AdSdkInitializer.debug)
            val aidParams = AIDParams().apply { setIDParams(DeviceIdProvider(this@BaseApplication)) }
            RiskControlEngine.init(this@BaseApplication, aidParams)
            RiskControlEngine.getUUID { }

            try {
                // Registering GTActivity goes through a reflected declared method. If that fails,
                // the error is printed and push initialization still goes ahead.
                @SuppressLint("DiscouragedPrivateApi") val method = PushManager::class.java.getDeclaredMethod("registerPushActivity", Context::class.java, Class::class.java)
                method.isAccessible = true
                method.invoke(PushManager.getInstance(), applicationContext, GTActivity::class.java)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            PushManager.getInstance().initialize(this@BaseApplication)
            PushManager.getInstance().setDebugLogger(this@BaseApplication) { message -> Log.d("PushManager", message) }
            PushEventHandler.onNotificationClick = { _, _ ->
                StatLifecycleHelper.trackEvent("push_click")
            }
            // A refresh broadcast for the WeChat app reaches WxRegisterReceiver, which holds the
            // same API object and app id that were registered here.
            val wechatAppId = getString(R.string.WX_APPID)
            val api = WXAPIFactory.createWXAPI(this@BaseApplication, wechatAppId, true)
            api.registerApp(wechatAppId)
            registerReceiver(
                    WxRegisterReceiver(api, wechatAppId), IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
            )
            // The first ping therefore comes from this Default-dispatcher thread, and later
            // repeats come from the main-thread handler.
            startPingScheduler()
        }
    }

    // Each failed check contributes (code - 1000) to the "/"-joined result.
    private fun checkDevice(context: Context): String {
        // Each checker is timed and logged separately. Any exception in the body yields an empty
        // string, which is the same result as when every check passes.
        return try {
            var start = System.currentTimeMillis()
            val emulatorCode = EmulatorChecker.check(context)
            Log.d("__debug_anti", "check, c1 diff= \$${System.currentTimeMillis() - start}")
            start = System.currentTimeMillis()
            val debuggerCode = DebuggerChecker.check(context)
            Log.d("__debug_anti", "check, c2 diff= \$${System.currentTimeMillis() - start}")
            start = System.currentTimeMillis()
            val rootCode = RootChecker.Detector.check(context)
            Log.d("__debug_anti", "check, c3 diff= \$${System.currentTimeMillis() - start}")
            start = System.currentTimeMillis()
            // A device with no camera of any kind counts as a failed check.
            val cameraCode = if (context.packageManager.hasSystemFeature("android.hardware.camera.any")) 0 else 1004
            Log.d("__debug_anti", "check, c4 diff= \$${System.currentTimeMillis() - start}")
            start = System.currentTimeMillis()
            val signatureCode = AppUtils.checkSignature(context)
            Log.d("__debug_anti", "check, c5 diff= \$${System.currentTimeMillis() - start}")
            start = System.currentTimeMillis()
            val adbCode = PrefsProvider.checkAdb()
            Log.d("__debug_anti", "check, c6 diff= \$${System.currentTimeMillis() - start}")
            start = System.currentTimeMillis()
            // Any non-empty proxy host in the JVM system properties counts as a failed check.
            val proxyCode = if (TextUtils.isEmpty(System.getProperty("http.proxyHost"))) 0 else 1007
            Log.d("__debug_anti", "check, c7 diff= \$${System.currentTimeMillis() - start}")
            start = System.currentTimeMillis()
            // Native status calls are wrapped so that a failure to query them counts as a pass
            // (0).
            val xposedCode = try {
                if (AntiLoader.getXposedStat() > 0) 1008 else 0
            } catch (e: Throwable) {
                0
            }
            Log.d("__debug_anti", "check, c8 diff= \$${System.currentTimeMillis() - start}")
            start = System.currentTimeMillis()
            // The uid divided by 100000 gives the Android user id, so any non-primary user or
            // profile gives 1009. So does a readable parent of the app's data directory.
            val cloneCode = if (Process.myUid() / 100000 != 0) {
                1009
            } else if (File(context.applicationInfo.dataDir + File.separator + "..").canRead()) {
                1009
            } else {
                0
            }
            Log.d("__debug_anti", "check, c9 diff= \$${System.currentTimeMillis() - start}")
            start = System.currentTimeMillis()
            Log.d("__debug_anti", "check, c10 diff= \$${System.currentTimeMillis() - start}")
            start = System.currentTimeMillis()
            val vpnCode = VpnChecker.check(context)
            Log.d("__debug_anti", "check, c11 diff= \$${System.currentTimeMillis() - start}")
            start = System.currentTimeMillis()
            val fridaCode = try {
                if (AntiLoader.getFridaStat() > 0) 1017 else 0
            } catch (e: Throwable) {
                0
            }
            Log.d("__debug_anti", "check, c12 diff= \$${System.currentTimeMillis() - start}")
            System.currentTimeMillis()
            // The fixed 0 keeps a slot in the list but is always filtered out. For example,
            // cameraCode 1004 and proxyCode 1007 with all other codes 0 give "4/7".
            listOf(
                emulatorCode, debuggerCode, rootCode, cameraCode, signatureCode, adbCode,
                proxyCode, xposedCode, cloneCode, 0, vpnCode, fridaCode
            ).filter { it > 0 }
                .map { it - 1000 }
                .joinToString("/") { it.toString() }
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Starts at 0, so the first call to startPingScheduler always sends a ping.
     */
    private var lastPingMillis: Long = 0

    private val pingHandler = Handler(Looper.getMainLooper())
    /**
     * Each run calls startPingScheduler again, so the schedule keeps renewing itself every 30
     * minutes.
     */
    private val pingRunnable = Runnable { startPingScheduler() }

    fun startPingScheduler() {
        // One repost chain: a repeated setup replaces the pending repost. The timestamp check
        // allows only one ping per 30 minutes.
        if (System.currentTimeMillis() - lastPingMillis >= TimeUnit.MINUTES.toMillis(30)) {
            TrackHelper.trackEvent(TrackEventParam.ping())
            lastPingMillis = System.currentTimeMillis()
        }
        pingHandler.removeCallbacks(pingRunnable)
        pingHandler.postDelayed(pingRunnable, TimeUnit.MINUTES.toMillis(30))
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()

        startTimeMillis = System.currentTimeMillis()
        instance = this
        AppContext.context = this

        QbSdk.disableSensitiveApi()
        // MMKV is initialized before ApiClient's storage is first read; the same call is repeated
        // below, and then made again with a directory under filesDir.
        MMKV.initialize(this)

        ApiClient.setDebug(false)
        val appId = getAppId()
        val channel = PrefsProvider.getChannel()
        ApiClient.setContext(this)
        ApiClient.setAppVersion(appId)
        ApiClient.setBuildRegistrationKey(channel)
        ApiClient.setCachedBaseUrl("https://datamart.appbackend.example")
        MMKV.initialize(this)
        var installTime = ApiClient.getStorage().decodeString("install_time", "")
        // The install time is written only when it is missing or blank, so the first launch's
        // value is kept. It is recorded as "yyyy-MM-dd HH:mm:ss" in GMT+8.
        if (installTime.orEmpty().isBlank()) {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            sdf.timeZone = TimeZone.getTimeZone("GMT+8")
            installTime = sdf.format(Date(System.currentTimeMillis()))
            ApiClient.getStorage().encode("install_time", installTime)
        }
        (applicationContext as Application).registerActivityLifecycleCallbacks(AppLifecycleHelper)

        val channelName = PrefsProvider.getChannel()
        val key = getUmengKey()

        StatLifecycleHelper.initialize(
                applicationContext,
                key,
                channelName
        )
        // Only the analytics pre-init happens here; the full UMConfigure.init runs in the second
        // setup coroutine.
        UMConfigure.preInit(this, key, channelName)

        AppSettingsHolder.setApplicationContext(this)

        try {
            val packageDataDir = filesDir.absolutePath
            MMKV.initialize(this, "$packageDataDir/mmkv")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The shared instance check ensures that only one ForegroundTracker is created and
        // registered in the process.
        if (ForegroundTracker.instance == null) {
            val tracker = ForegroundTracker()
            ForegroundTracker.instance = tracker
            registerActivityLifecycleCallbacks(tracker)
        }

        try {
            // From Android P on, several processes may not share one WebView data directory, so
            // each non-main process gets its process name as a suffix.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName: String = currentProcessName

                if (packageName != processName) {//判断不等于默认进程名称
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        PrefsProvider.init(this, this)
        registerActivityLifecycleCallbacks(ActivityVisibilityHook())
        registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE)

        // Business setup starts here only in the main process and only with consent. Otherwise it
        // starts on the first initBusiness or dispatch call.
        if (currentProcessName == packageName) {
            if (AppSettings.isPrivacyAgreed() || PrefsProvider.isPrivacyAccepted()) {
                initBusiness {}
                // initBusiness returns once its coroutines are launched, so this duration covers
                // only the synchronous part of startup.
                StatLifecycleHelper.trackDuration("start_jump_duration_new", "start_initialize", "${System.currentTimeMillis() - startTimeMillis}")
            }
        }
    }
}
