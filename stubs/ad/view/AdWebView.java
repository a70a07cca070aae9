/* Stand-in for the Beizi ad SDK: the web view that shows an ad's page. */
package ad.view;

import android.content.Context;
import android.webkit.WebView;

public class AdWebView extends WebView {
    public AdWebView(Context context) {
        super(context);
    }
}
