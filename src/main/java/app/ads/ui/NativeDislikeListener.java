/*
 * Forwards a native ad's close-button click to the owning holder's listener as an ad close, doing
 * nothing when no listener is set.
 */
package app.ads.ui;

import ad.core.AdInteractionListener;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;

public final class NativeDislikeListener extends ATNativeDislikeListener {
    public final NativeAdHolder owner;

    public NativeDislikeListener(NativeAdHolder parent) {
        owner = parent;
    }

    @Override
    public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        AdInteractionListener listener = owner.listener;
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
