/* Stand-in for the Baidu ad SDK: a filled feed ad. Registering its view reports exposure; taps on it report clicks. */
package com.baidu.mobads.sdk.api;

import android.view.View;

import standin.ads.PlaceholderAd;

public class XAdNativeResponse implements NativeResponse {
    private AdDislikeListener dislikeListener;

    public void setAdDislikeListener(AdDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void registerViewForInteraction(View view, final AdInteractionListener listener) {
        view.setOnClickListener(v -> listener.onAdClick());
        PlaceholderAd.post(listener::onADExposed);
    }
}
