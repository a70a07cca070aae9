/*
 * Checks the ad SDK's in-app browser: openInAppBrowser starts AdActivity, the activity's first
 * content child holds a WebView loaded with the given address, and back finishes the activity.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.beizi.ad.AdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Beizi SDK's in-app browser shows the page an ad links to; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class BeiziBrowserTest {

    @Test
    public void theLinkedPageIsShownInTheBrowserAndBackClosesIt() {
        Application app = RuntimeEnvironment.getApplication();
        AdActivity.openInAppBrowser(app, "https://example.com/offer");
        // Under Robolectric the start is only recorded, so the recorded intent is taken and the
        // activity is built from it and taken through its lifecycle with setup().
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<AdActivity> browser = Robolectric.buildActivity(AdActivity.class, started).setup();

        ViewGroup content = browser.get().findViewById(android.R.id.content);
        // The WebView must be the first child of the first child of the content frame; any change
        // to that layout makes this cast fail.
        WebView page = (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("https://example.com/offer", shadowOf(page).getLastLoadedUrl());
        // The WebView's context must be a MutableContextWrapper whose base is this very activity,
        // not the application.
        assertSame(browser.get(), ((android.content.MutableContextWrapper) page.getContext()).getBaseContext());

        browser.get().onBackPressed();
        assertTrue(browser.get().isFinishing());
    }
}
