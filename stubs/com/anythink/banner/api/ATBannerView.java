/* Stand-in for the AnyThink (TopOn) ad SDK: a banner view filled with the placeholder box. */
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

import standin.ads.PlaceholderAd;

/**
 * Unlike the real SDK, it ignores the placement id and always loads, showing the placeholder box
 * and reporting success.
 */
public class ATBannerView extends FrameLayout {
    private ATBannerExListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        PlaceholderAd.post(() -> {
            final ATAdInfo info = new ATAdInfo();
            removeAllViews();
            addView(PlaceholderAd.box(getContext(), () -> {
                if (listener != null) listener.onBannerShow(info);
            }, () -> {
                if (listener != null) listener.onBannerClicked(info);
            }));
            if (listener != null) listener.onBannerLoaded();
        });
    }
}
