/* Stand-in for the Baidu ad SDK: the view that draws a feed ad (the placeholder box). */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

import standin.ads.PlaceholderAd;

public class FeedNativeView extends FrameLayout {
    public FeedNativeView(Context context) {
        super(context);
    }

    // Taps go to the view registered through XAdNativeResponse.registerViewForInteraction.
    public void setAdData(XAdNativeResponse response) {
        removeAllViews();
        addView(PlaceholderAd.box(getContext(), null, null));
    }
}
