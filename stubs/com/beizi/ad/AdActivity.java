/* Stand-in for the Beizi ad SDK: the activity that hosts its full-screen and browser pages, and the
 * handler interface those pages implement. The intent's ACTIVITY_TYPE picks the page: BROWSER
 * shows the web view queued for the in-app browser, MRAID an expanded MRAID ad (the stand-in has
 * none, so it closes), anything else an interstitial (none is loaded here, so it closes). */
package com.beizi.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.os.Bundle;
import android.webkit.WebView;

import ad.activity.AdActivityHandler;
import ad.activity.FullscreenHandler;
import ad.activity.InAppBrowserHandler;

public class AdActivity extends Activity {
    public interface OooO0O0_2 {
        void b();

        void c();

        WebView f();
    }

    public static final String ACTIVITY_TYPE = "ACTIVITY_TYPE";
    public static final String BROWSER = "BROWSER";
    public static final String MRAID = "MRAID";

    private OooO0O0_2 handler;

    /** Opens url in the in-app browser, as a tap on the SDK's ad that links to a page does. */
    public static void openInAppBrowser(Context context, String url) {
        WebView webView = new WebView(new MutableContextWrapper(context));
        webView.loadUrl(url);
        InAppBrowserHandler.pendingWebViews.add(webView);
        Intent intent = new Intent(context, AdActivity.class).putExtra(ACTIVITY_TYPE, BROWSER);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra(ACTIVITY_TYPE);
        if (BROWSER.equals(type)) {
            InAppBrowserHandler browser = new InAppBrowserHandler(this);
            handler = browser;
            browser.setupView();
        } else if (MRAID.equals(type)) {
            FullscreenHandler fullscreen = new FullscreenHandler(this);
            handler = fullscreen;
            fullscreen.failInvalidLaunch();
        } else {
            handler = new AdActivityHandler(this);
            handler.c();
        }
    }

    @Override
    public void onBackPressed() {
        handler.b();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler instanceof InAppBrowserHandler) {
            handler.c();
        }
    }
}
