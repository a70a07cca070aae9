/*
 * Each task re-reads wrapper.listener when it runs on the main thread, not when the SDK calls, so
 * a listener cleared in the meantime hears nothing. A finished video download is ignored, and a
 * failed one posts a MultiTaskRunner of kind 0 with this listener. A failure reaches the listener
 * as an AdFailure with code -1 and the SDK's reason.
 */
package ads.reward;

import ad.core.AdFailure;

import com.baidu.mobads.sdk.api.RewardVideoAd;

/**
 * Passes the Baidu reward ad's callbacks to the wrapper's listener on the main thread.
 */
public class RewardVideoListener implements RewardVideoAd.RewardVideoAdListener {

    public final RewardVideoAdWrapper wrapper;

    public RewardVideoListener(RewardVideoAdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdLoaded() {
        wrapper.mainHandler.post(() -> {
            if (wrapper.listener != null) {
                wrapper.listener.onAdLoaded();
            }
        });
    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onVideoDownloadFailed() {
        wrapper.mainHandler.post(new MultiTaskRunner(this, 0));
    }

    // The SDK gives no price, so the exposure reports 0.0
    @Override
    public void onAdShow() {
        wrapper.mainHandler.post(() -> {
            if (wrapper.listener != null) {
                wrapper.listener.onAdPriceReceived(0.0);
            }
        });
    }

    @Override
    public void onAdClick() {
        wrapper.mainHandler.post(() -> {
            if (wrapper.listener != null) {
                wrapper.listener.onAdClick();
            }
        });
    }

    /**
     * playScale is not passed on, so the listener hears every close the same way.
     */
    @Override
    public void onAdClose(float playScale) {
        wrapper.mainHandler.post(() -> {
            if (wrapper.listener != null) {
                wrapper.listener.onAdClose();
            }
        });
    }

    @Override
    public void onAdFailed(String reason) {
        wrapper.mainHandler.post(() -> {
            if (wrapper.listener != null) {
                wrapper.listener.onAdFailed(new AdFailure(-1, reason));
            }
        });
    }

    // onAdImpression means the reward is granted
    @Override
    public void onRewardVerify(boolean rewardVerify) {
        // Only a true verification posts anything, so a reward that is refused stays silent.
        if (!rewardVerify) {
            return;
        }
        wrapper.mainHandler.post(() -> {
            if (wrapper.listener != null) {
                wrapper.listener.onAdImpression();
            }
        });
    }
}
