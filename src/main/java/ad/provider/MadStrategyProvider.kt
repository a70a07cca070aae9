/*
 * Loads an ad for a position id and returns the result through an AdCallback. It first picks a
 * mediation network, then serves a fresh cached AdInfo when it can. Otherwise it builds an adapter
 * for the ad type and starts loading it. Calls to go run on a main-thread coroutine scope and hand
 * off to goKt with caching enabled. goKt may suspend while an active preload job for the same
 * position finishes. The preloadJobs map, AdConfigRegistry and AdInfoRegistry are shared across
 * requests and keyed by the resolved position id.
 */
package ad.provider

import ad.callback.AdCallback
import ad.callback.AdEventListener
import ad.core.BaseAd
import ad.model.AdInfo
import ad.model.AdType
import api.track.TrackHelper
import app.ads.AdSdkInitializer
import app.ads.ui.BannerAdLoader
import app.ads.ui.TopOnAdapter
import app.convert.JunkUtils
import app.lifecycle.PrefsProvider
import config.ConfigManager
import internal.util.CommonUtils
import app.track.ActivityTracker
import stat.lifecycle.StatReporter
import app.ad.BaseApplication
import android.util.Log
import cn.solroto.api.model.TrackEventParam
import cn.spring.mad.gromore.GMMediation
import com.sunshine.ygxj.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.TimeUnit

object MadStrategyProvider {

    // 广告请求协程
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Returns at once, before any ad loads, and always allows the cache to be used.
     */
    fun go(adPositionId: String, adType: AdType, callback: AdCallback) {
        scope.launch {
            goKt(adPositionId, adType, callback, true)
        }
    }

    /**
     * 当前可用的聚合联盟：topon、mplan 或空
     */
    var mediationUnion: String = run {
        val hasTopOn = runCatching { TopOnAdapter::class }.getOrNull() != null
        val hasGroMore = runCatching { GMMediation::class }.getOrNull() != null
        // TopOn takes priority when both adapter classes resolve; when neither does, the value is
        // empty, and the banner branch and the per-network factories receive that empty name.
        if (hasTopOn) "topon" else if (hasGroMore) "mplan" else ""
    }

    /**
     * 广告预加载请求
     */
    private val preloadJobs = LinkedHashMap<String, Job>()

    suspend fun goKt(adPositionId: String, adType: AdType, callback: AdCallback, useCache: Boolean) {
        val context = ActivityTracker.getTopActivity() ?: BaseApplication.getContext()
        // mplan 通过字符串资源映射广告位
        var cloudAdId: String = adPositionId
        if (mediationUnion == "mplan") {
            // getOrPut stores the resolved id, so the resource lookup runs once per position id;
            // for example, "splash_main" with a matching string resource maps to that resource's
            // text, and with no resource (getIdentifier returns 0) it stays "splash_main".
            cloudAdId = AdConfigRegistry.configs.getOrPut(adPositionId) {
                val cacheId = context.resources.getIdentifier(adPositionId, "string", context.packageName)
                if (cacheId != 0) {
                    try {
                        context.getString(cacheId)
                    } catch (e: Throwable) {
                        adPositionId
                    }
                } else {
                    adPositionId
                }
            }
        }
        // 已初始化时开屏不判断全局广告开关
        if (!AdSdkInitializer.initialized || adType != AdType.SPLASH) if (!ConfigManager.appConfig.totalOpen) {
            callback.onAdError("-1", "全局配置未开启")
            return
        }
        // The check runs after mapping because a string resource can resolve to a blank id.
        if (cloudAdId.isBlank()) {
            callback.onAdError("-2", "广告位不能为空")
            return
        }
        CommonUtils.logDebug("广告请求开始/${cloudAdId}")
        // 等待上一次该位置的预加载请求执行完毕
        val oldPreloadJob = preloadJobs[cloudAdId]
        // This waits only when the cache may be used, so a fresh preload can read what the earlier
        // one stored.
        if (oldPreloadJob != null && oldPreloadJob.isActive && useCache) {
            CommonUtils.logDebug("等待上一次预加载请求执行完毕/${cloudAdId}")
            oldPreloadJob.join()
        }
        if (useCache) {
            // 尝试用缓存填充
            val adInfo = AdInfoRegistry.adInfos[cloudAdId]
            if (adInfo != null) {
                // The entry counts only if it is loaded and at most 30 minutes (1,800,000 ms) old;
                // an entry loaded 31 minutes ago falls through to a new request, and it is not
                // removed here.
                if (System.currentTimeMillis() - adInfo.loadedTime <= TimeUnit.MINUTES.toMillis(30) && adInfo.loaded) {
                    CommonUtils.logDebug("广告填充/${cloudAdId}/从缓存填充/${adInfo.adType}/${adInfo.adPositionId}")
                    JunkUtils.reportFill(adInfo.requestId, cloudAdId)
                    callback.onAdFilled(adInfo)
                    return
                }
            }
        }
        // The id is the UUID's 32 hex characters without hyphens; it links the request, fill and
        // failure reports.
        val requestId = UUID.randomUUID().toString().replace("-", "")
        // 广告加载统计
        StatReporter.reportEvent("${cloudAdId}_request")
        TrackHelper.trackEvent(TrackEventParam.ad("request", cloudAdId, null, null, null, requestId))
        CommonUtils.logDebug("广告请求正式开始/${cloudAdId}")
        val adInfo = AdInfo(requestId, cloudAdId, adType, "", null, null, false, false, 0.0, 456)
        adInfo.union = mediationUnion
        try {
            var baseAd: BaseAd? = null
            // This activity may be null; reward and full-screen ads use context instead, which
            // falls back to the application.
            val activity = ActivityTracker.getTopActivity()
            when (adType) {
                AdType.SPLASH -> {
                    baseAd = PrefsProvider.createSplashAd(activity, mediationUnion, cloudAdId)
                }

                AdType.BANNER -> {
                    if (activity != null && mediationUnion == "topon") {
                        // A constructor failure becomes null, so it is reported as a missing
                        // adapter.
                        baseAd = runCatching {
                            BannerAdLoader(
                                activity, activity.getString(R.string.TOPON_APPID), cloudAdId
                            )
                        }.getOrNull()
                    }
                }

                AdType.NATIVE_TEMPLATE -> {
                    baseAd = PrefsProvider.createFeedAd(activity, mediationUnion, cloudAdId)
                }

                AdType.INTERACTION -> {
                    baseAd = PrefsProvider.createInterstitialAd(activity, mediationUnion, cloudAdId)
                }

                AdType.REWARD_VIDEO -> {
                    baseAd = PrefsProvider.createRewardAd(context, mediationUnion, cloudAdId)
                }

                AdType.FULL_SCREEN_VIDEO -> {
                    baseAd = PrefsProvider.createFullScreenAd(context, mediationUnion, cloudAdId)
                }

                else -> {}
            }
            adInfo.baseAd = baseAd
            // Null covers types with no branch and factories that return nothing; the request ends
            // without a retry.
            if (baseAd == null) {
                callback.onAdError("-1", "未找到广告适配器")
                JunkUtils.reportRequestFail(requestId, cloudAdId, "-1", "未找到广告适配器")
                CommonUtils.logDebug("广告请求/${cloudAdId}/联盟不可用/${adType}")
                return
            }
            // The listener is set before load so that events fired during loading reach the
            // callback with this adInfo.
            baseAd.listener = AdEventListener(adInfo, callback)
            baseAd.load()
        } catch (e: Exception) {
            callback.onAdError("-1", "未知错误")
            JunkUtils.reportRequestFail(requestId, cloudAdId, "-1", "未知错误")
            Log.e("MadLog", "广告请求/${cloudAdId}/请求失败/${adType}", e)
        }
    }
}
