/*
 * Collects battery, radio, GPS and CPU details into one HardwareInfo and hands it to the
 * phone-cooling screen, which must be the PhoneCoolingActivity in attachedView. The battery
 * snapshot is taken once in the constructor, so every loadHardwareInfo call reuses it. Radio, GPS
 * and /proc values are read fresh on each call. The same HardwareInfo object is refilled and
 * passed on each time.
 */
package app.clean.scan;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;

import ad.cache.DualMapStore;

import app.clean.util.RxHelper;

import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.bean.HardwareInfo;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import app.clean.util.AppContextHolder;

public class HardwareInfoPresenter extends DualMapStore {
    public final HardwareInfo hardwareInfo;
    public final RxHelper rxHelper = new RxHelper();
    public Intent batteryIntent;

    public HardwareInfoPresenter(RxAppCompatActivity rxAppCompatActivity) {
        super(2);
        // Registering a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent, or
        // null, without subscribing to later updates.
        batteryIntent = AppContextHolder.getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        hardwareInfo = new HardwareInfo();
    }

    /**
     * @title 获取硬件信息
     */
    public void loadHardwareInfo(boolean z) {
        int batteryLevel = -1;
        int batteryScale = -1;
        int batteryStatus = -1;
        try {
            batteryLevel = batteryIntent == null ? -1 : batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            batteryScale = batteryIntent == null ? -1 : batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            batteryStatus = batteryIntent == null ? -1 : batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!(batteryLevel == -1 || batteryScale == -1)) {
            // Scales the level to a rounded percentage: level 45 of scale 100 gives "45%", and
            // level 3 of scale 4 gives "75%". If either value is -1, the old level is kept.
            hardwareInfo.setBatteryLevel(Math.round(((float) batteryLevel / (float) batteryScale) * 100.0f) + "%");
        }
        // True only for full or charging; an unknown status of -1 gives false.
        hardwareInfo.setCharge(batteryStatus == BatteryManager.BATTERY_STATUS_FULL || batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING);
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on devices without Bluetooth, and then the flag keeps its
        // earlier value.
        if (defaultAdapter != null) {
            hardwareInfo.setBluetoothOpen(defaultAdapter.isEnabled());
        }
        hardwareInfo.setGPSOpen(((LocationManager) AppContextHolder.getContext().getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER));
        hardwareInfo.setWiFiOpen(((WifiManager) AppContextHolder.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled());
        File file = new File("/proc/cpuinfo");
        if (file.exists()) {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                String line = reader.readLine();
                while (true) {
                    String str = line;
                    if (str == null) {
                        break;
                    }
                    String[] split = str.split(":");
                    // Only lines that split into exactly two parts around ':' with a key
                    // containing "Hardware" count. The last such line wins, and its value keeps
                    // any leading space.
                    if (split.length == 2 && split[0].contains("Hardware")) {
                        hardwareInfo.setCPUType(split[1]);
                    }
                    line = reader.readLine();
                }
                reader.close();
            } catch (Exception e2) {
            }
        }
        hardwareInfo.setCPUCore(Runtime.getRuntime().availableProcessors() + "个");
        File file2 = new File("/proc/loadavg");
        if (file2.exists()) {
            try {
                BufferedReader reader2 = new BufferedReader(new FileReader(file2));
                String readLine = reader2.readLine();
                while (true) {
                    String str2 = readLine;
                    if (str2 == null) {
                        break;
                    }
                    // readLine is not called again inside the loop, but split always yields at
                    // least one element, so the loop ends on the first line. A line with only one
                    // field throws on index 1; the catch swallows it and the CPU load keeps its
                    // earlier value.
                    String[] split2 = str2.split(" ");
                    if (split2.length > 0) {
                        hardwareInfo.setCPULoad(split2[1] + "%");
                        break;
                    }
                }
                reader2.close();
            } catch (Exception e3) {
            }
        }

        ((PhoneCoolingActivity) attachedView).showHardwareInfo(hardwareInfo, z);
    }


}
