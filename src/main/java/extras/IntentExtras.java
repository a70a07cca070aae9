package extras;

import delegate.ExtraDelegate;

/**
 * Delegates for the extras of an activity's launching intent.
 */
public final class IntentExtras {
    private IntentExtras() {
    }

    public static ExtraDelegate intent(String key) {
        return new ExtraDelegate(key);
    }
}
