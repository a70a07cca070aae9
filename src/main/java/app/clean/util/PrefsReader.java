package app.clean.util;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class PrefsReader {

    private PrefsReader() {
    }

    /** A copy of the stored set, empty when the key is missing, so callers may change it. */
    public static Set<String> getStringSet(SharedPreferences prefs, String key) {
        return new HashSet<>(prefs.getStringSet(key, new HashSet<String>()));
    }
}
