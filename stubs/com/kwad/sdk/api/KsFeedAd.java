/* Stand-in for the Kuaishou ad SDK: a feed ad whose view reports its show and taps. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.ads.PlaceholderAd;

public class KsFeedAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        return PlaceholderAd.box(context, () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener != null) listener.onAdClicked();
        });
    }

    /**
     * Fixed at 0 here; the SDK reports the ad's actual eCPM.
     */
    public int getECPM() {
        return 0;
    }
}
