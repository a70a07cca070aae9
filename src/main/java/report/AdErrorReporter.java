package report;

import ad.core.AdError2;
import ad.core.AdInteractionListener;

/**
 * Hands an ad SDK's load or show failure to the ad's listener as an AdError2.
 */
public final class AdErrorReporter {
    private AdErrorReporter() {
    }

    public static void reportError(int code, String msg, AdInteractionListener listener) {
        listener.onAdFailed(new AdError2(code, msg));
    }
}
