/* Stand-in for the GDT (Tencent) ad SDK: a reward ad shown full screen until its close control is tapped. */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import java.util.HashMap;

import standin.ads.PlaceholderAd;

public class RewardVideoAD {
    private final Context context;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD() {
        PlaceholderAd.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    // Closing the placeholder counts as watching it to the end, so the reward is granted.
    public void showAD() {
        PlaceholderAd.showFullScreen(context, () -> {
            listener.onADShow();
            listener.onADExpose();
        }, listener::onADClick, () -> {
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
    }

    public int getECPM() {
        return 0;
    }
}
