package battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * A snapshot of the battery, read from the sticky ACTION_BATTERY_CHANGED broadcast when built.
 */
public class ObjectFactory {

    public final Intent batteryIntent;
    public final int level;
    public final float temperature;
    public final double totalCapacity;

    public ObjectFactory(Context context) {
        Intent sticky = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        batteryIntent = sticky != null ? sticky : new Intent(Intent.ACTION_BATTERY_CHANGED);
        int raw = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        level = scale > 0 ? raw * 100 / scale : raw;
        // The extra is in tenths of a degree Celsius.
        temperature = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
        totalCapacity = readCapacity(context);
    }

    // Design capacity in mAh from the platform power profile; 0 when it cannot be read.
    private static double readCapacity(Context context) {
        try {
            Class<?> profile = Class.forName("com.android.internal.os.PowerProfile");
            Object instance = profile.getConstructor(Context.class).newInstance(context);
            return (Double) profile.getMethod("getBatteryCapacity").invoke(instance);
        } catch (Exception e) {
            return 0;
        }
    }
}
