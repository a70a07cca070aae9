package ad.listener;

import ad.model.AdInfo;

/**
 * Listener of one ad run (a splash with one or two slots). Every method does nothing here, so a
 * caller overrides only what it needs; onAdClosed() is called once when the whole run is over.
 */
public class AdListenerAdapter {
    /** An ad of the slot unitId was filled and is shown. */
    public void onAdFilled(String unitId, AdInfo ad) {
    }

    /** The slot unitId failed with code and message. */
    public void onAdFailed(String unitId, String code, String msg) {
    }

    /** The run is over: every ad was closed, failed or timed out. */
    public void onAdClosed() {
    }

    public void onAdClosed(AdInfo ad) {
    }

    public void onAdClicked(AdInfo ad) {
    }

    public void onAdExposed(AdInfo ad) {
    }
}
