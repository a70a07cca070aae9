package util;

import android.content.Context;
import android.content.SharedPreferences;

import battery.ObjectFactory;

/**
 * Estimates the hours the battery has left. The level and time of the last optimisation are kept;
 * once the level has dropped since then, the drain rate seen so far gives the estimate, otherwise
 * a full charge is taken to last FULL_CHARGE_HOURS.
 */
public final class BatteryTimeHelper {

    private static final String PREFS = "battery_time";
    private static final int FULL_CHARGE_HOURS = 24;
    private static final BatteryTimeHelper INSTANCE = new BatteryTimeHelper();

    private BatteryTimeHelper() {
    }

    public static BatteryTimeHelper getInstance() {
        return INSTANCE;
    }

    public int getRestHours(Context context) {
        int level = new ObjectFactory(context).level;
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int startLevel = prefs.getInt("level", -1);
        long elapsed = System.currentTimeMillis() - prefs.getLong("time", 0L);
        if (startLevel > level) {
            return (int) (level * elapsed / (startLevel - level) / 3600000L);
        }
        return level * FULL_CHARGE_HOURS / 100;
    }

    public void recordBatteryOptimized(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt("level", new ObjectFactory(context).level)
                .putLong("time", System.currentTimeMillis())
                .apply();
    }
}
