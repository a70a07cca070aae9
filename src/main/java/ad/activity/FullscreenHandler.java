/*
 * Stub activity handler with no web view: c() and b() do nothing and f() returns null.
 * failInvalidLaunch is the only method with an effect: it logs a warning and closes the activity.
 */
package ad.activity;

import ad.common.SdkLogger;

import ad.view.AdController;

import android.app.Activity;
import android.webkit.WebView;

import com.beizi.ad.AdActivity;

public class FullscreenHandler implements AdActivity.OooO0O0_2 {

    public Activity activity;

    public FullscreenHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void c() {}

    @Override
    public WebView f() {
        return null;
    }

    @Override
    public void b() {}

    /**
     * Closes the activity whatever the container check finds, so a launch with invalid properties
     * never stays on screen.
     */
    public void failInvalidLaunch() {
        if (AdController.getMRAIDFullscreenContainer() != null) {
            AdController.getMRAIDFullscreenImplementation();
        }

        SdkLogger.warn("BEIZISDK", "Launched MRAID Fullscreen activity with invalid properties");
        activity.finish();
    }
}
