/*
 * Handles native ad events for a holder, and on each impression also attaches a lifecycle
 * observer, built from the native ad and the shared countdown state, to whichever activity is
 * current. Impression info is saved on the holder, then its eCPM is sent to the listener; clicks
 * are forwarded and other events ignored.
 */
package app.ads.ui;

import ad.core.AdInteractionListener;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import cn.spring.mad.topon.TopOnNativeAdapter$checkLifecycle$1;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.NativeAd;

import app.track.ActivityTracker;

public final class NativeImpressionListener implements ATNativeEventExListener {
    public final NativeAdHolder owner;
    public final NativeAd nativeAd;
    public final ForegroundListener countdown;

    public NativeImpressionListener(NativeAdHolder parent, NativeAd native_, ForegroundListener state) {
        owner = parent;
        nativeAd = native_;
        countdown = state;
    }

    @Override
    public void onAdVideoStart(ATNativeAdView atNativeAdView) {
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
    }

    @Override
    public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        // Saved before anything else so the price below is read from this impression.
        owner.adInfo = atAdInfo;
        // Observe the current activity's lifecycle for this ad
        Activity activity = ActivityTracker.getCurrentActivity();
        // Only ComponentActivity exposes a Lifecycle; a null or plain Activity fails the
        // instanceof test and gets no observer. Every impression adds another observer.
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(new TopOnNativeAdapter$checkLifecycle$1(nativeAd, countdown));
        }
        AdInteractionListener listener = owner.listener;
        if (listener != null) {
            listener.onAdPriceReceived(owner.adInfo == null ? 0.0 : owner.adInfo.getEcpm());
        }
    }

    @Override
    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        AdInteractionListener listener = owner.listener;
        if (listener != null) {
            listener.onAdClick();
        }
    }

    @Override
    public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean isReturnSuccess) {
    }
}
