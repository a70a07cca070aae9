/* Stand-in for the Kuaishou ad SDK: a splash ad; its view ends itself after a short countdown. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.ads.PlaceholderAd;

public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        return PlaceholderAd.splash(context, listener::onAdShowStart, listener::onAdClicked, listener::onAdShowEnd);
    }

    public int getECPM() {
        return 0;
    }
}
