/* Stand-in for the GDT (Tencent) ad SDK: a native express ad view holding the placeholder box. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import standin.ads.PlaceholderAd;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public void render() {
        removeAllViews();
        addView(PlaceholderAd.box(getContext(), () -> listener.onADExposure(this), () -> listener.onADClicked(this)));
        PlaceholderAd.post(() -> listener.onRenderSuccess(this));
    }

    public int getECPM() {
        return 0;
    }
}
