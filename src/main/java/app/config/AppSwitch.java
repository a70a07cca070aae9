package app.config;

import config.ConfigManager;

/** The app's master cloud switch: on when the served config opens the app's features (totalOpen). */
public final class AppSwitch {

    private AppSwitch() {
    }

    public static boolean isEnabled() {
        return ConfigManager.INSTANCE.getAppConfig().getTotalOpen();
    }
}
