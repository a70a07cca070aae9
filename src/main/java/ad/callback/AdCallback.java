/*
 * No-op hooks for ad lifecycle events that subclasses override; only the close hook acts,
 * detaching the ad's view from whatever parent holds it.
 */
package ad.callback;

import android.view.View;

import ad.model.AdInfo;

public class AdCallback {

    public void onAdFilled(@androidx.annotation.NonNull AdInfo adInfo) {
    }

    public void onAdExposed(@androidx.annotation.NonNull AdInfo adInfo) {
    }

    public void onAdClicked(@androidx.annotation.NonNull AdInfo adInfo) {
    }

    /**
     * Overrides skip this detach unless they call super.
     */
    public void onAdClosed(@androidx.annotation.NonNull AdInfo adInfo) {
        View view = adInfo.view;
        if (view != null) {
            adInfo.removeFromParent(view);
        }
    }

    public void onAdError(String errCode, String errMsg) {
    }

}
