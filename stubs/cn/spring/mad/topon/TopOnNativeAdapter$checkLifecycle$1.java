/* Stand-in for the vendor ad mediation's TopOn part: the observer that follows the lifecycle of the
 * screen a native ad was shown on, and lets go of the ad when that screen is destroyed. */
package cn.spring.mad.topon;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.anythink.nativead.api.NativeAd;

public class TopOnNativeAdapter$checkLifecycle$1 implements LifecycleEventObserver {
    private NativeAd nativeAd;
    // The app's foreground countdown (app.ads.ui.ForegroundListener); only held here.
    private Object countdown;

    public TopOnNativeAdapter$checkLifecycle$1(NativeAd nativeAd, Object countdown) {
        this.nativeAd = nativeAd;
        this.countdown = countdown;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            nativeAd = null;
            countdown = null;
        }
    }
}
