/*
 * Lets an activity host an ad web view or an ad handle and shuts both down on request. c()
 * destroys the web view if there is one, otherwise detaches the ad handle's implementation, then
 * finishes the activity. b() forwards to the ad dispatcher before finishing.
 */
package ad.activity;

import ad.common.ViewUtil;

import ad.view.AdWrapper;
import ad.view.AdWebView;

import android.app.Activity;
import android.webkit.WebView;

import com.beizi.ad.AdActivity;

public class AdActivityHandler implements AdActivity.OooO0O0_2 {

    public AdWrapper adHandle;
    public Activity activity;
    public AdWebView webView;

    public AdActivityHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void c() {
        // The web view takes priority: when it is set, adHandle is left untouched.
        if (webView != null) {
            ViewUtil.removeFromParent(webView);
            webView.destroy();
            // Clearing the field makes f() return null after teardown.
            webView = null;
        } else if (adHandle != null) {
            adHandle.setAdImplementation(null);
        }
        // Runs on both branches, and also when neither field is set.
        activity.finish();
    }

    @Override
    public WebView f() {
        return webView;
    }

    @Override
    public void b() {
        // The dispatcher is called only when the handle, its dispatcher and the activity are all
        // present; otherwise nothing happens and the activity stays open.
        if (adHandle != null && adHandle.getAdDispatcher() != null) {
            if (activity != null) {
                adHandle.getAdDispatcher().b();
                activity.finish();
            }
        }
    }
}
