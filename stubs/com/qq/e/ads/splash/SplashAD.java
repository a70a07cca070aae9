/* Stand-in for the GDT (Tencent) ad SDK: a splash ad filled with a placeholder that ends after a short countdown. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import standin.ads.PlaceholderAd;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        PlaceholderAd.post(() -> listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L));
    }

    public void showAd(ViewGroup container) {
        container.removeAllViews();
        container.addView(PlaceholderAd.splash(container.getContext(), () -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(PlaceholderAd.SPLASH_MILLIS);
        }, listener::onADClicked, listener::onADDismissed));
    }

    public int getECPM() {
        return 0;
    }
}
