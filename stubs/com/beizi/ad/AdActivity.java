/* Stand-in for the Beizi ad SDK: the activity that hosts its full-screen and browser pages, and the
 * handler interface those pages implement. */
package com.beizi.ad;

import android.app.Activity;
import android.webkit.WebView;

public class AdActivity extends Activity {
    public interface OooO0O0_2 {
        void b();

        void c();

        WebView f();
    }
}
