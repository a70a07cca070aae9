package report;

import ad.core.AdFailure;
import ad.core.AdInteractionListener;

/**
 * Hands an ad SDK's load or show failure to the ad's listener as an AdFailure.
 */
public final class AdErrorReporter {
    private AdErrorReporter() {
    }

    public static void reportError(int code, String msg, AdInteractionListener listener) {
        listener.onAdFailed(new AdFailure(code, msg));
    }
}
