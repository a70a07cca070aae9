/*
 * Pauses and resumes a web view by calling its onPause and onResume through reflection. A null
 * view or any failure in the lookup or the call is ignored, so neither method ever throws.
 */
package ad.common;

import android.webkit.WebView;

import java.lang.reflect.Method;

public class WebViewLifecycle {
    public static void pause(WebView webView) {
        if (webView == null) {
            return;
        }
        try {
            // getDeclaredMethod looks only at methods declared on WebView itself, not inherited
            // ones.
            Method onPause = WebView.class.getDeclaredMethod("onPause");
            onPause.invoke(webView);
        } catch (Exception ignored) {
        }
    }

    public static void resume(WebView webView) {
        if (webView == null) {
            return;
        }
        try {
            Method onResume = WebView.class.getDeclaredMethod("onResume");
            onResume.invoke(webView);
        } catch (Exception ignored) {
        }
    }
}
