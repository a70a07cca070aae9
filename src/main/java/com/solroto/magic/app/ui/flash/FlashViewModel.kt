/*
 * Keeps the bookkeeping for a wallpaper protection prompt allowed once per calendar day, when the
 * remote switch wp_keepalive equals 1. The last-shown time lives in a multi-process MMKV store
 * that canShowWallpaper reads. setWallpaperClick gates a visibility listener: while it is set,
 * going to background stops the "wallpaper_protect_duration" timer, and the next foreground starts
 * it, runs the callback and clears the flag.
 */
package com.solroto.magic.app.ui.flash

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.ad.BaseApplication
import app.core2.ActivityVisibilityListener
import app.lifecycle.PrefsProvider
import config.ConfigManager
import com.tencent.mmkv.MMKV
import util.DateUtils
import stat.lifecycle.StatReporter

class FlashViewModel : ViewModel() {

    /**
     * While true, the listener acts on the next background and foreground; it is cleared after the
     * first foreground.
     */
    var setWallpaperClick = false

    fun showWallpaper(
        activity: Activity,
        callback: () -> Unit = {}
    ) {
        // Both the day check and the switch must pass; otherwise the callback runs at once.
        if (canShowWallpaper && ConfigManager.appConfig.switch.wp_keepalive == 1) {
            setWallpaperClick = true
            PrefsProvider.registerVisibilityListener(BaseApplication.getContext(), object :
                ActivityVisibilityListener {
                override fun onForeground(foregroundActivity: Activity) {
                    if (setWallpaperClick) {
                        StatReporter.startTiming("wallpaper_protect_duration")
                        BaseApplication.getContext().let {
                            callback.invoke()
                        }
                        setWallpaperClick = false
                    }
                }
                override fun onBackground(activity: Activity) {
                    if (setWallpaperClick) {
                        StatReporter.stopTiming("wallpaper_protect_duration")
                    }
                }
            })

            // Storing the current time makes canShowWallpaper false for the rest of today.
            MMKV.mmkvWithID(
                "com.xiaofan.privacy",
                MMKV.MULTI_PROCESS_MODE
            ).encode(
                "lastShowWallpaperTime",
                System.currentTimeMillis()
            );
            StatReporter.reportEvent("wallpaper_protect_show")
        } else {
            callback.invoke()
        }
    }

    /**
     * 每天弹一次保护弹窗
     */
    private val canShowWallpaper: Boolean
        get() {
            //上次弹窗时间
            var lastShowWallpaperTime = MMKV.mmkvWithID(
                "com.xiaofan.privacy",
                MMKV.MULTI_PROCESS_MODE
            ).decodeLong("lastShowWallpaperTime", 0L)

            // A missing key reads as 0L, which is never the same day as now, so the first call
            // ever returns true.
            return !DateUtils.isSameDay(System.currentTimeMillis(), lastShowWallpaperTime)
        }

}
