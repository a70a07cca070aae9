/* Stand-in for the Beizi ad SDK: the chrome client of its web pages, bound to the activity that
 * shows them. */
package ad.view;

import android.app.Activity;
import android.webkit.WebChromeClient;

public class AdChromeClient extends WebChromeClient {
    public final Activity activity;

    public AdChromeClient(Activity activity) {
        this.activity = activity;
    }
}
