/* Stand-in for the Beizi ad SDK: the view that holds a shown ad, its implementation and the
 * dispatcher that hears of its events. */
package ad.view;

import android.content.Context;
import android.widget.FrameLayout;

public class AdWrapper extends FrameLayout {
    /** Hears that the ad's page was left by the back key (b). */
    public interface AdDispatcher {
        void b();
    }

    private AdWebView adImplementation;
    private AdDispatcher adDispatcher;

    public AdWrapper(Context context) {
        super(context);
    }

    public void setAdImplementation(AdWebView adImplementation) {
        this.adImplementation = adImplementation;
    }

    public AdDispatcher getAdDispatcher() {
        return adDispatcher;
    }

    public void setAdDispatcher(AdDispatcher adDispatcher) {
        this.adDispatcher = adDispatcher;
    }
}
