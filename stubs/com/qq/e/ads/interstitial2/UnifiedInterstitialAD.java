/* Stand-in for the GDT (Tencent) ad SDK: an interstitial shown full screen until its close control is tapped. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import standin.ads.PlaceholderAd;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAD() {
        PlaceholderAd.post(() -> {
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void show() {
        show(activity);
    }

    public void show(Activity activity) {
        PlaceholderAd.showFullScreen(activity, () -> {
            listener.onADOpened();
            listener.onADExposure();
        }, listener::onADClicked, listener::onADClosed);
    }

    public int getECPM() {
        return 0;
    }
}
