/* Stand-in for the Baidu ad SDK: a reward ad shown full screen until its close control is tapped. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.ads.PlaceholderAd;

public class RewardVideoAd {
    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onRewardVerify(boolean rewardVerify);
    }

    private final Context context;
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        PlaceholderAd.post(() -> {
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    // Closing the placeholder counts as watching it to the end, so the reward is granted.
    public void show() {
        PlaceholderAd.showFullScreen(context, listener::onAdShow, listener::onAdClick, () -> {
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
    }
}
