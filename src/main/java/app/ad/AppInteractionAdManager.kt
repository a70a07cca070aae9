/*
 * Schedules the home-screen interstitial: start waits first_show seconds, then showIfAllowed
 * either requests an INTERACTION ad through MadStrategyProvider or, when the app is in the
 * background or an ad SDK activity is on top, calls checkNext. checkNext re-runs showIfAllowed
 * every show_interval seconds until today's stored count reaches show_limit, all on the shared
 * main-thread scope.
 */
package app.ad

import ad.model.AdType
import app.ads.ui.isFromPackage
import app.core2.ForegroundTracker
import com.sunshine.ygxj.R
import com.tencent.mmkv.MMKV
import config.ConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import ad.provider.MadStrategyProvider
import app.track.ActivityTracker
import util.DateUtils

object AppInteractionAdManager {

    @JvmField
    val scope = CoroutineScope(Dispatchers.Main)
    @JvmField
    var interactionAd: Job? = null
    @JvmField
    val store = MMKV.mmkvWithID("AppInteractionAdManager")


    fun showIfAllowed() {
        var inBackground = false
        try {
            // A null tracker or a thrown exception leaves inBackground false, so the ad is
            // attempted as if the app were in the foreground.
            inBackground = ForegroundTracker.INSTANCE?.isForeground == false
        } catch (error: Exception) {
            error.printStackTrace()
        }
        if (inBackground) {
            checkNext()
        } else {
            val activity = ActivityTracker.getCurrentActivity()
            // skip while an ad SDK's own activity is in front
            if (activity != null && (activity.isFromPackage("com.qihoo.loader.a")
                        || activity.isFromPackage("com.baidu.mobads")
                        || activity.isFromPackage("com.bytedance.sdk")
                        || activity.isFromPackage("com.kwad.sdk")
                        || activity.isFromPackage("com.qq.e.ads")
                        || activity.isFromPackage("com.ss.android"))
            ) {
                checkNext()
            } else {
                val unitName = BaseApplication.getContext()
                    .getString(R.string.ad_home_insert)
                MadStrategyProvider.go(
                    unitName,
                    AdType.INTERACTION,
                    InteractionAdCallback(),
                )
            }
        }
    }

    /** Starts the home interstitial: its first try comes first_show seconds from now. */
    fun start() {
        interactionAd = scope.launch { startCoroutine() }
    }

    /**
     * Stops rescheduling when show_interval is zero or negative, or when, for example, show_limit
     * is 3 and three shows are already counted today.
     */
    fun checkNext() {
        val app = ConfigManager.appConfig.home_insert_ad
        if (app.show_interval <= 0) return
        if (app.show_limit <= getShowCount()) return
        scope.launch {
            //等待
            delay(app.show_interval * 1000L)
            showIfAllowed()
        }
    }

    fun getShowCount(): Int {
        val now = System.currentTimeMillis()
        // The count resets once the stored last-show time falls on a different day from now, and
        // the reset is written back so later reads agree.
        val last = store.decodeLong("lastShowTime")
        if (DateUtils.isSameDay(now, last).not()) {
            store.encode("showCount", 0)
            return 0
        } else {
            return store.decodeInt("showCount")
        }
    }

}
