package storage;

import app.clean.util.AppContextHolder;

import app.lifecycle.PrefsProvider;

public final class SpAppUtils {

    private SpAppUtils() {
    }

    public static long getLongPref(String prefsName, String key, long defValue) {
        return PrefsProvider.getPreferences(AppContextHolder.getContext(), prefsName).getLong(key, defValue);
    }
}
