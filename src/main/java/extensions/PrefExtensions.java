package extensions;

import data.prefs.PrefDelegate;
import data.prefs.PrefOwner;

/**
 * Binds a settings key and its default value to the owner's store.
 */
public final class PrefExtensions {

    private PrefExtensions() {
    }

    public static <T> PrefDelegate<T> toPair(PrefOwner owner, String key, T defaultValue) {
        return new PrefDelegate<>(key, defaultValue);
    }
}
