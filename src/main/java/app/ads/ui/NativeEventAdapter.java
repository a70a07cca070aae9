/*
 * Routes native ad impressions and clicks to the owning holder's listener, recording the
 * impression's ad info on the holder first; video and deeplink events are ignored.
 */
package app.ads.ui;

import ad.core.AdInteractionListener;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;

public final class NativeEventAdapter implements ATNativeEventExListener {
    public final NativeAdHolder owner;

    public NativeEventAdapter(NativeAdHolder parent) {
        owner = parent;
    }

    @Override
    public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        // Storing the info on the holder before reporting lets other holder code read the latest
        // impression; a null info reports price 0.0.
        owner.adInfo = atAdInfo;
        AdInteractionListener listener = owner.listener;
        if (listener != null) {
            listener.onAdPriceReceived(owner.adInfo == null ? 0.0 : owner.adInfo.getEcpm());
        }
    }

    @Override
    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        // The listener is read from the holder on each event, so one set later still receives
        // clicks.
        AdInteractionListener listener = owner.listener;
        if (listener != null) {
            listener.onAdClick();
        }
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
    public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean isReturnSuccess) {
    }
}
