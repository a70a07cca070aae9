/*
 * Base class for ad types: subclasses supply load(), and both show methods call the overridable
 * prepare() hook first, which does nothing by default.
 */
package ad.core;

import android.app.Activity;
import android.view.ViewGroup;

public abstract class BaseAd {
    /**
     * Public slot for the receiver of this ad's callbacks; the base class never sets or calls it.
     */
    public AdInteractionListener listener;

    public BaseAd() {
    }

    public abstract void load();

    public void prepare() {
    }

    public void showInActivity(Activity activity) {
        this.prepare();
    }

    public void showInContainer(ViewGroup container) {
        this.prepare();
    }
}
