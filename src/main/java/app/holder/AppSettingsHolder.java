package app.holder;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand.
 */
public final class AppSettingsHolder {

    private static Context applicationContext;

    private AppSettingsHolder() {
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
