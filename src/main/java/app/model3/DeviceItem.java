/*
 * Mutable pair of an ip and a mac string, compared, hashed and printed by both fields.
 */
package app.model3;

import app.util2.AppUtils;
import diagnostics.StorageUtils;

public final class DeviceItem {

    /**
     * Both fields are public and non-final, and both feed hashCode, so changing them while the
     * item is stored in a hash set or map changes its hash.
     */
    public String ip;
    public String mac;

    public DeviceItem(String ip, String mac) {
        // Only ip is checked here; mac may be null.
        AppUtils.checkNotNullParam(ip, "ip");

        this.ip = ip;
        this.mac = mac;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceItem)) {
            return false;
        }
        DeviceItem d = (DeviceItem) other;

        if (!AppUtils.equalsNullSafe(ip, d.ip)) {
            return false;
        }
        return AppUtils.equalsNullSafe(mac, d.mac);
    }

    public int hashCode() {
        int result = ip.hashCode() * 31;

        // A null mac adds 0, so the hash is then just ip.hashCode()*31.
        return result + (mac == null ? 0 : mac.hashCode());
    }

    public String toString() {
        StringBuilder b = StorageUtils.startBuilder("DeviceItem(ip=");
        b.append(ip);
        b.append(", mac=");
        b.append(mac);
        b.append(')');
        return b.toString();
    }
}
