package app.ad

import ad.callback.AdCallback
import ad.model.AdInfo
import app.track.ActivityTracker

/**
 * The home interstitial's listener: shows a filled ad over the screen in front, counts the
 * day's shows, and schedules the next try when the ad closes or fails.
 */
class InteractionAdCallback : AdCallback() {
    override fun onAdFilled(adInfo: AdInfo) {
        ActivityTracker.getTopActivity()?.let { adInfo.baseAd?.showInActivity(it) }
    }

    override fun onAdExposed(adInfo: AdInfo) {
        AppInteractionAdManager.store.encode("showCount", AppInteractionAdManager.getShowCount() + 1)
        AppInteractionAdManager.store.encode("lastShowTime", System.currentTimeMillis())
    }

    override fun onAdClosed(adInfo: AdInfo) {
        super.onAdClosed(adInfo)
        AppInteractionAdManager.checkNext()
    }

    override fun onAdError(errCode: String?, errMsg: String?) {
        AppInteractionAdManager.checkNext()
    }
}
