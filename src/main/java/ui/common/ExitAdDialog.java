/*
 * Shows a full-screen dialog over an activity, loads a native ad into its container, and offers
 * two buttons. Confirm exit (DispatchClickListener type 0) also finishes the host, while continue
 * browsing (ActionClickListener type 0) only dismisses.
 */
package ui.common;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import com.solroto.adsdk.databinding.MadLayoutExitBinding;

import app.ads.AdSdkInitializer;
import app.ads.ViewGroupAdCallback;

import app.convert.CommonUtils;

import app.util2.AppUtils;

public final class ExitAdDialog extends Dialog {
    public final Activity context;
    /**
     * Ad position passed to AdSdkInitializer.loadNativeAd when the dialog is created.
     */
    public final String adPositionId;
    public MadLayoutExitBinding binding;

    public ExitAdDialog(Activity context, String str) {
        super(context);
        this.context = context;
        this.adPositionId = str;
    }

    public final MadLayoutExitBinding getBinding() {
        if (this.binding != null) {
            return this.binding;
        }
        // This path is taken until onCreate assigns binding; if throwLateInit returns, throw null
        // raises a NullPointerException.
        AppUtils.throwLateInit("binding");
        throw null;
    }

    public final Activity getHostActivity() {
        return this.context;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            // Colour 0 has zero alpha, so the window background is see-through and only the
            // inflated layout shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setLayout(CommonUtils.getDisplayMetrics2().widthPixels, CommonUtils.getDisplayMetrics2().heightPixels);
        }
        MadLayoutExitBinding inflate = MadLayoutExitBinding.inflate(getLayoutInflater());
        AppUtils.checkNotNullMessage(inflate, "inflate(layoutInflater)");
        // Stored before the getBinding calls below, which would otherwise throw.
        this.binding = inflate;
        setContentView(getBinding().getRoot());
        FrameLayout frameLayout = getBinding().exitAdContainer;
        AppUtils.checkNotNullMessage(frameLayout, "binding.exitAdContainer");
        AdSdkInitializer.loadNativeAd(this.adPositionId, new ViewGroupAdCallback(frameLayout));
        getBinding().uikitTvAdConfirmExit.setOnClickListener(new DispatchClickListener(this, 0));
        getBinding().uikitTvAdContinueBrowsing.setOnClickListener(new ActionClickListener(this, 0));
    }
}
