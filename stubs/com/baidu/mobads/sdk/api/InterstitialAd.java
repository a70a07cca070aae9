/* Stand-in for the Baidu ad SDK: an interstitial shown full screen until its close control is tapped. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import standin.ads.PlaceholderAd;

/**
 * Ignores the place id. Loading always succeeds, and showing clears readiness and then reports the
 * ad as presented, clicked and dismissed.
 */
public class InterstitialAd {
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String adPlaceId) {
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        PlaceholderAd.post(() -> {
            ready = true;
            if (listener != null) listener.onAdReady();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        ready = false;
        PlaceholderAd.showFullScreen(activity, () -> {
            if (listener != null) listener.onAdPresent();
        }, () -> {
            if (listener != null) listener.onAdClick(this);
        }, () -> {
            if (listener != null) listener.onAdDismissed();
        });
    }
}
