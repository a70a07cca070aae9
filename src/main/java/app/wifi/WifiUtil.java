package app.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.model3.DeviceItem;

/**
 * Reads the current Wi-Fi connection.
 */
public final class WifiUtil {

    public boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Link speed in megabytes per second, e.g. "8.6 MB/S"; "" when there is no Wi-Fi info. */
    public String getMaxSpeed(Context context) {
        WifiInfo info = wifiInfo(context);
        if (info == null || info.getLinkSpeed() <= 0) {
            return "";
        }
        return String.format(Locale.US, "%.1f MB/S", info.getLinkSpeed() / 8f);
    }

    /** SSID without the quotes the system puts around it. */
    public String getWifiName(Context context) {
        WifiInfo info = wifiInfo(context);
        if (info == null || info.getSSID() == null) {
            return "";
        }
        return info.getSSID().replace("\"", "");
    }

    public String getMacAddress(Context context) {
        WifiInfo info = wifiInfo(context);
        return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
    }

    /**
     * The other devices the phone sees on the Wi-Fi: the kernel's neighbour table rows on a wlan
     * interface whose MAC is known (flags 0x2). None when the table can't be read.
     */
    public List<DeviceItem> getOnlineDevices() {
        List<DeviceItem> devices = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(openNeighbourTable())) {
            // The first line holds the column names: IP, HW type, flags, MAC, mask, device.
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                String[] cols = line.trim().split("\\s+");
                if (cols.length >= 6 && "0x2".equals(cols[2]) && cols[5].startsWith("wlan")) {
                    devices.add(new DeviceItem(cols[0], cols[3]));
                }
            }
        } catch (IOException e) {
            // Newer systems keep the table from apps: no device is known.
        }
        return devices;
    }

    Reader openNeighbourTable() throws IOException {
        return new FileReader("/proc/net/arp");
    }

    private static WifiInfo wifiInfo(Context context) {
        if (context == null) {
            return null;
        }
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager == null ? null : manager.getConnectionInfo();
    }
}
