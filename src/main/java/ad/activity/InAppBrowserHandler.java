/*
 * Shows a web view handed over through the static pendingWebViews queue as a full-screen in-app
 * browser inside the given activity. setupView must run first: it polls the queue, swaps the web
 * view into the layout in place of a placeholder and installs download, navigation and chrome
 * clients. Those clients send non-http links and downloads to external apps and drive the progress
 * bar. c() tears the view down, f() exposes it, and b() walks back through history before closing
 * the activity.
 */
package ad.activity;

import ad.common.SdkLogger;
import ad.common.StringUtils;
import ad.common.ViewUtil;

import ad.view.AdChromeClient;
import ad.view.AdController;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.beizi.ad.AdActivity;
import com.sunshine.ygxj.R;

import java.util.LinkedList;

public class InAppBrowserHandler implements AdActivity.OooO0O0_2 {

    public WebView webView;
    /**
     * Static, so whoever opens the browser activity queues a web view here beforehand; setupView
     * takes from the head in FIFO order.
     */
    public static LinkedList<WebView> pendingWebViews = new LinkedList<>();
    public Activity activity;

    public InAppBrowserHandler(Activity activity) {
        this.activity = activity;
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    @TargetApi(17)
    public void setupView() {
        activity.setTheme(R.style.BeiZiTheme);
        activity.setContentView(R.layout.activity_in_app_browser);

        // poll removes the view from the queue, so each queued web view is shown by at most one
        // activity.
        webView = pendingWebViews.poll();
        // With no queued view, or one without settings, there is nothing to show, so the activity
        // is closed at once.
        if (webView == null || webView.getSettings() == null) {
            finishActivity();
            return;
        }
        // Re-pointing the wrapper's base context at this activity means calls that use the web
        // view's context, such as startActivity in the download listener, go through this
        // activity.
        if (webView.getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) webView.getContext()).setBaseContext(activity);
        }
        WebView placeholderView = activity.findViewById(R.id.web_view);
        placeholderView.getSettings().setSavePassword(false);
        ProgressBar progressBar = activity.findViewById(R.id.progress_bar);

        // The layout params and child index are captured before removal so the web view lands at
        // the placeholder's exact spot with the same size rules.
        ViewGroup.LayoutParams lp = placeholderView.getLayoutParams();
        ViewGroup parent = (ViewGroup) placeholderView.getParent();
        int index = parent.indexOfChild(placeholderView);
        parent.removeView(placeholderView);
        // The web view may still be attached to an earlier parent, and addView would fail on a
        // view that already has one.
        ViewUtil.removeFromParent(webView);
        webView.setLayoutParams(lp);
        parent.addView(webView, index);


        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Drops the shared bridge entries whose key equals the bridge id passed in the launching
        // intent.
        String bridgeId = activity.getIntent().getStringExtra("bridgeid");
        if (bridgeId != null) {
            for (Pair<String, AdController.BridgeEntry> bridgeEntryPair : AdController.BridgeEntry.entries) {
                if (bridgeEntryPair.first.equals(bridgeId)) {
                    AdController.BridgeEntry.entries.remove(bridgeEntryPair);
                }
            }
        }

        // A download is not fetched here: the URL goes to an external app as a browsable VIEW
        // intent, and the browser closes only if such an app was found; otherwise the failure is
        // logged and the page stays open.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                try {
                    webView.getContext().startActivity(intent);
                    finishActivity();
                } catch (ActivityNotFoundException e) {
                    SdkLogger.info(SdkLogger.appBrowserTag, SdkLogger.formatString(R.string.opening_url_failed, url));
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                SdkLogger.debug(SdkLogger.appBrowserTag, SdkLogger.formatString(R.string.opening_url, url));
                // A prefix check, so both http and https links stay inside this web view, as
                // returning false lets it load them.
                if (url.startsWith("http")) {
                    return false;
                }

                // Any other scheme, for example a tel: or market: link, is handed to an app; an
                // empty URL gives no Uri and is only logged.
                Uri appUri = StringUtils.isEmpty(url) ? null : Uri.parse(url);

                if (appUri == null) {
                    SdkLogger.info(SdkLogger.appBrowserTag, SdkLogger.formatString(R.string.opening_url_failed, url));
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, appUri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // NEW_TASK lets the target app start in its own task instead of on top of this
                    // browser.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    try {
                        activity.startActivity(intent);
                        if (webView != null) {
                            ViewUtil.removeFromParent(webView);
                            // Once another app has taken the link, the web view is detached and
                            // destroyed before the activity finishes.
                            webView.destroy();
                        }
                        finishActivity();
                    } catch (ActivityNotFoundException e) {
                        SdkLogger.info(SdkLogger.appBrowserTag, SdkLogger.formatString(R.string.opening_url_failed, url));
                    }
                }

                // True for every non-http URL, whether or not an app was found, so the web view
                // never tries to load such schemes itself.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                CookieSyncManager syncManager = CookieSyncManager.getInstance();
                if (syncManager != null) {
                    // Flushes cookies set during the page load to storage after each finished
                    // page.
                    syncManager.sync();
                }
            }
        });

        webView.setWebChromeClient(new AdChromeClient(activity) {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                SdkLogger.info(SdkLogger.appBrowserTag, SdkLogger.formatStringPair(R.string.js_alert, message, url));
                // Confirming at once and returning true logs the alert without showing a dialog,
                // so page scripts waiting on it carry on.
                result.confirm();
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                // If the logging context is gone, the message is null and SdkLogger.info drops it.
                Context context = SdkLogger.contextRef.get();
                SdkLogger.info(SdkLogger.appBrowserTag,
                        context == null ? null
                        : context.getString(R.string.console_message, cm.message(), Integer.valueOf(cm.lineNumber()), cm.sourceId()));
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Example: progress 40 with a hidden bar makes it visible and sets it to 40;
                // progress 100 sets 100 and then hides the bar.
                if (progress < 100 && progressBar.getVisibility() == ProgressBar.GONE) {
                    progressBar.setVisibility(ProgressBar.VISIBLE);
                }
                progressBar.setProgress(progress);
                if (progress == 100) {
                    progressBar.setVisibility(ProgressBar.GONE);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // When the full-screen view is a FrameLayout whose focused child is a VideoView,
                // that video is moved out and made the activity's whole content, then started.
                if (view instanceof FrameLayout) {

                    FrameLayout frameLayout = (FrameLayout) view;
                    if (frameLayout.getFocusedChild() instanceof VideoView) {
                        VideoView video = (VideoView) frameLayout.getFocusedChild();
                        frameLayout.removeView(video);
                        activity.setContentView(video);
                        video.start();
                    }
                }
            }
        });
    }

    @Override
    public void c() {
        // Guards against setupView having exited before a web view was assigned.
        if (webView == null) {
            return;
        }

        ViewUtil.removeFromParent(webView);
        // The field keeps the destroyed instance, so f() still returns it afterwards.
        webView.destroy();
    }

    @Override
    public WebView f() {
        return webView;
    }

    @Override
    public void b() {
        // Back navigation stays within the page history; only at its start does it close the
        // browser.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finishActivity();
        }
    }

    public final void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }
}
