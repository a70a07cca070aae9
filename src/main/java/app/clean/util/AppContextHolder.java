package app.clean.util;

import android.app.Application;
import android.content.Context;

/**
 * Holds the Application that CleanModuleProvider sets at start-up.
 */
public final class AppContextHolder {

    public static final AppContextHolder INSTANCE = new AppContextHolder();

    public static Application application;

    private AppContextHolder() {
    }

    public static Context getContext() {
        return application;
    }
}
