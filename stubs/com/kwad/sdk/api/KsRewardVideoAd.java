/* Stand-in for the Kuaishou ad SDK: a reward ad shown full screen until its close control is tapped. */
package com.kwad.sdk.api;

import android.app.Activity;

import standin.ads.PlaceholderAd;

public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    // Closing the placeholder counts as watching it to the end, so the reward is granted.
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        final RewardAdInteractionListener l = listener;
        PlaceholderAd.showFullScreen(activity, () -> {
            if (l != null) l.onVideoPlayStart();
        }, () -> {
            if (l != null) l.onAdClicked();
        }, () -> {
            if (l != null) {
                l.onVideoPlayEnd();
                l.onRewardVerify();
                l.onPageDismiss();
            }
        });
    }

    public int getECPM() {
        return 0;
    }
}
