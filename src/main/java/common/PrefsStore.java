package common;

import android.content.Context;
import android.content.SharedPreferences;

import app.clean.util.AppContextHolder;

/**
 * One preference file of the app, with its editor; CpuAdLoader makes the single instance.
 */
public class PrefsStore {
    public static volatile PrefsStore instance;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PrefsStore() {
        preferences = AppContextHolder.getContext().getSharedPreferences("prefs_store", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
