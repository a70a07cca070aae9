/*
 * Mutable pair of a long delay and a list of DeviceItem entries, compared, hashed and printed by
 * both fields.
 */
package app.model3;

import app.util2.AppUtils;
import diagnostics.StorageUtils;

import java.util.List;

public final class WiFiScanInfo {
    public long delay;
    public List<DeviceItem> deviceList;

    public WiFiScanInfo(long delay, List<DeviceItem> deviceList) {
        AppUtils.checkNotNullParam(deviceList, "deviceList");

        this.delay = delay;
        this.deviceList = deviceList;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WiFiScanInfo)) {
            return false;
        }
        WiFiScanInfo d = (WiFiScanInfo) other;

        if (delay != d.delay) {
            return false;
        }
        // List equality is element-wise and order-sensitive.
        return AppUtils.equalsNullSafe(deviceList, d.deviceList);
    }

    public int hashCode() {
        long value = delay;

        // Folds the long into an int by xoring its two halves, so delay 5 gives 5, then multiplies
        // by 31 and adds the list hash; since deviceList is public, setting it to null later makes
        // this throw.
        return (((int) (value ^ value >>> 32)) * 31) + deviceList.hashCode();
    }

    public String toString() {
        StringBuilder b = StorageUtils.startBuilder("WiFiScanInfo(delay=");
        b.append(delay);
        b.append(", deviceList=");
        b.append(deviceList);
        b.append(')');
        return b.toString();
    }

}
