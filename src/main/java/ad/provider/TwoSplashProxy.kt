/*
 * Runs two splash ad requests for one container and shows them one after the other, whichever
 * fills first shown first. loadAd starts a 30-second timeout, then turns the ad SDK callbacks for
 * both position ids into a flow of AdEvent values and collects them with ResultCollector. The
 * collector keeps success, fail and close counts plus a pending ad, and from them decides whether
 * to show, queue, wait or finish. Every end path cancels the shared jobs and reports a final close
 * to adCallback.
 */
package ad.provider

import ad.callback.AdCallback
import ad.listener.AdListenerAdapter
import ad.model.AdInfo
import ad.model.AdType
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import log.logDebug

/**
 * 双开屏：请求两个开屏广告位，先请求成功的先展示，
 * 另一个在前一个关闭后展示；整体30秒超时。
 */
class TwoSplashProxy(
    private val firstPosId: String,
    private val secondPosId: String,
    private val adContainer: ViewGroup,
    private val adCallback: AdListenerAdapter
) {

    /**
     * Main dispatcher, so the collector shows ads and touches the container on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * The counters and pendingAd are changed only in ResultCollector.emit, which runs in the
     * collect coroutine.
     */
    private var successCount = 0
    private var failCount = 0
    private var closeCount = 0
    private var pendingAd: AdInfo? = null
    private var collectJob: Job? = null
    private var timeoutJob: Job? = null
    private var delayJob: Job? = null

    /**
     * Call once per instance; each call replaces the stored jobs.
     */
    fun loadAd() {
        logDebug("双开屏请求开始 " + this)
        // If the session is still running after 30000 ms, it stops any 2-second wait and the
        // collection, then clears the container and reports closed.
        timeoutJob = scope.launch {
            delay(30000)
            if (isActive) {
                delayJob?.cancel()
                collectJob?.cancel()
                logDebug("双开屏超时")
                destroy(this@TwoSplashProxy)
            }
        }

        // Producer runs when collected, so both requests are sent only once collectJob starts.
        val flow = callbackFlow {
            val posIds = arrayOf(firstPosId, secondPosId)
            for (posId in posIds) {
                // 第二个广告位稍后请求
                if (posId == secondPosId) {
                    delay(200)
                }
                MadStrategyProvider.go(posId, AdType.SPLASH, object : AdCallback() {

                    override fun onAdFilled(adInfo: AdInfo) {
                        // send can suspend, so each callback hands its event to a child coroutine
                        // instead of blocking the SDK callback.
                        launch {
                            send(AdEvent.Show(adInfo))
                        }
                    }

                    override fun onAdError(errorCode: String, errorMsg: String) {
                        launch {
                            send(AdEvent.Error(posId = posId, code = errorCode, msg = errorMsg))
                        }
                    }

                    override fun onAdClosed(adInfo: AdInfo) {
                        // Each single close is passed to the listener straight away; the flow
                        // event only drives the sequencing.
                        adCallback.onAdClosed(adInfo)
                        launch {
                            send(AdEvent.Close(adInfo))
                        }
                    }

                    override fun onAdClicked(adInfo: AdInfo) {
                        adCallback.onAdClicked(adInfo)
                    }

                    override fun onAdExposed(adInfo: AdInfo) {
                        adCallback.onAdExposed(adInfo)
                    }
                })
            }
            // Keeps the producer open for late callbacks until the collector is cancelled;
            // callbackFlow throws if its block ends without it.
            awaitClose()
        }

        collectJob = scope.launch {
            flow.collect(ResultCollector(this))
        }
    }

    /**
     * Requests and closes of both positions arrive on one channel as these three events.
     */
    sealed class AdEvent {
        data class Show(val adInfo: AdInfo) : AdEvent()
        data class Close(val adInfo: AdInfo) : AdEvent()
        data class Error(val posId: String, val code: String, val msg: String) : AdEvent()
    }

    private companion object {

        /**
         * Shared end of every path: cancels all three jobs, empties the container and sends the
         * no-argument onAdClosed once.
         */
        fun destroy(loader: TwoSplashProxy) {
            loader.timeoutJob?.cancel()
            loader.delayJob?.cancel()
            loader.collectJob?.cancel()
            loader.adContainer.removeAllViews()
            loader.adCallback.onAdClosed()
            logDebug("双开屏请求结束")
        }
    }

    /**
     * Holds the collect coroutine's scope so events that arrive after cancellation are ignored.
     */
    private inner class ResultCollector(private val collectScope: CoroutineScope) :
        FlowCollector<AdEvent> {

        override suspend fun emit(value: AdEvent) {
            if (collectScope.isActive) {
                when (value) {
                    is AdEvent.Show -> {
                        successCount++
                        adCallback.onAdFilled(value.adInfo.adPositionId, value.adInfo)
                        // Once both ads have filled, a running 2-second wait for the second result
                        // is no longer needed.
                        if (successCount >= 2) delayJob?.cancel()
                        when {
                            // 第一个广告展示
                            successCount == 1 -> {
                                logDebug("展示第一个广告，或第一个广告关闭后请求成功展示第二个广告")
                                value.adInfo.showIn(adContainer)
                            }
                            // 第一个广告展示完成 第二个广告请求成功
                            successCount >= 2 && closeCount > 0 -> {
                                logDebug("展示第一个广告，或第一个广告关闭后请求成功展示第二个广告")
                                value.adInfo.showIn(adContainer)
                            }
                            // 第二个广告请求成功时第一个广告未展示完成
                            successCount >= 2 && closeCount == 0 -> {
                                logDebug("第二个广告请求成功，等待第一个广告展示完成")
                                pendingAd = value.adInfo
                            }
                        }
                    }
                    is AdEvent.Error -> {
                        failCount++
                        adCallback.onAdFailed(value.posId, value.code, value.msg)
                        when {
                            // Example: the first ad already closed and the second fails, so
                            // failCount 1 with closeCount 1 ends the session.
                            failCount >= 2 || closeCount >= 1 -> {
                                logDebug("两个广告都请求失败或一个广告展示完成另一个广告请求失败")
                                destroy(this@TwoSplashProxy)
                            }
                        }
                    }
                    is AdEvent.Close -> {
                        closeCount++
                        when {
                            // Example: one request failed earlier (failCount 1), so the first
                            // close is final.
                            closeCount >= 2 || failCount >= 1 -> {
                                logDebug("两个广告都展示完成或一个广告展示完成另一个广告请求失败")
                                destroy(this@TwoSplashProxy)
                            }
                            successCount >= 2 && pendingAd != null -> {
                                logDebug("一个广告已展示完成开始展示另一个广告")
                                pendingAd?.showIn(adContainer)
                                pendingAd = null
                            }
                            else -> {
                                logDebug("一个广告已展示完成等待另一个广告请求结果")
                                // One ad closed, nothing failed and no ad is queued: the other
                                // result gets 2000 ms. A fill cancels this at the success step,
                                // and an error ends the session through destroy.
                                delayJob = scope.launch {
                                    delay(2000)
                                    if (isActive) {
                                        timeoutJob?.cancel()
                                        collectJob?.cancel()
                                        logDebug("2秒等待结束，取消请求")
                                        adCallback.onAdClosed()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
