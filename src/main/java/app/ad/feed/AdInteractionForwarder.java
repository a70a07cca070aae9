/*
 * Adapts the SDK's interaction callbacks for one feed ad onto that ad's listener, read each time a
 * callback fires. An exposure is passed on as a price of 0.0 and a click as a click. Exposure
 * failure, status changes and union clicks do nothing.
 */
package app.ad.feed;

import com.baidu.mobads.sdk.api.NativeResponse;

import ad.core.AdInteractionListener;

public final class AdInteractionForwarder implements NativeResponse.AdInteractionListener {
    public final BaiduFeedAd slot;

    public AdInteractionForwarder(BaiduFeedAd baiduFeedAd) {
        this.slot = baiduFeedAd;
    }

    @Override
    public final void onADExposed() {
        AdInteractionListener listener = this.slot.listener;
        if (listener != null) {
            listener.onAdPriceReceived(0.0d);
        }
    }

    @Override
    public final void onADExposureFailed(int i) {
    }

    @Override
    public final void onADStatusChanged() {
    }

    @Override
    public final void onAdClick() {
        AdInteractionListener listener = this.slot.listener;
        if (listener != null) {
            listener.onAdClick();
        }
    }

    @Override
    public final void onAdUnionClick() {
    }
}
