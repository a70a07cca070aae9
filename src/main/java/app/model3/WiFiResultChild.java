/*
 * Wraps one of four payload kinds, chosen by the constructor used: speed (id 0), online devices
 * (id 1), security (id 2) or network detail (id 3). Each constructor fixes id and sets at most one
 * payload field, so the others stay null. Equality, hashing and the string form look only at id,
 * so two children of the same kind are equal whatever their payloads. The nested classes are the
 * payload value types, each with its own field-wise equality and hashing.
 */
package app.model3;

import app.util2.AppUtils;
import api.track.HttpLogger;
import diagnostics.StorageUtils;

import java.util.List;

public final class WiFiResultChild {

    /**
     * Tells the kinds apart; only 0 to 3 are ever assigned, by the four constructors.
     */
    public final long id;

    /**
     * Payload fields are public and mutable, and only the one that matches id is set at
     * construction.
     */
    public NetMaxSpeed netMaxSpeed;
    public OnlineDevice onlineDevice;

    public NetDetail netDetail;

    public WiFiResultChild(NetMaxSpeed netMaxSpeed) {
        id = 0L;
        this.netMaxSpeed = netMaxSpeed;
    }

    public WiFiResultChild(OnlineDevice onlineDevice) {
        id = 1L;
        this.onlineDevice = onlineDevice;
    }

    public WiFiResultChild(NetSecurity[] securityList) {
        // Sets only id 2; none of the three payload fields is assigned.
        id = 2L;
    }

    public WiFiResultChild(NetDetail[] netDetail) {
        id = 3L;

        // Only the first element is kept; an empty array throws ArrayIndexOutOfBoundsException,
        // and a null first element fails the not-null check.
        NetDetail n = netDetail[0];
        AppUtils.checkNotNullParam(n, "<set-?>");

        this.netDetail = n;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WiFiResultChild)) {
            return false;
        }
        WiFiResultChild d = (WiFiResultChild) other;

        // Payloads are ignored, so for example speed children with steps 1 and 5 compare equal.
        return id == d.id;
    }

    public int hashCode() {
        long value = id;
        // Standard long-to-int fold; for ids 0 to 3 the high half is zero, so the hash equals the
        // id.
        return (int) (value ^ value >>> 32);
    }

    public String toString() {
        StringBuilder b = StorageUtils.startBuilder("WiFiResultChild(id=");
        b.append(id);
        b.append(')');
        return b.toString();
    }

    /**
     * Value type holding one integer step, equal when the steps match.
     */
    public static final class NetMaxSpeed {

        public final int step;

        public NetMaxSpeed(int step) {
            this.step = step;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NetMaxSpeed)) {
                return false;
            }
            NetMaxSpeed d = (NetMaxSpeed) other;

            return step == d.step;
        }

        public int hashCode() {
            // The step is the hash itself, so step 3 hashes to 3.
            return step;
        }

        public String toString() {
            StringBuilder b = StorageUtils.startBuilder("NetMaxSpeed(step=");
            b.append(step);
            b.append(')');
            return b.toString();
        }
    }

    /**
     * Value type holding one integer id, equal when the ids match and hashed to the id itself.
     */
    public static final class NetSecurity {

        public final int id;

        public NetSecurity(int id) {
            this.id = id;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NetSecurity)) {
                return false;
            }
            NetSecurity d = (NetSecurity) other;

            return id == d.id;
        }

        public int hashCode() {
            return id;
        }

        public String toString() {
            StringBuilder b = StorageUtils.startBuilder("NetSecurity(id=");
            b.append(id);
            b.append(')');
            return b.toString();
        }
    }

    /**
     * Value type with six final strings, compared null-safely field by field in declaration order.
     */
    public static final class NetDetail {

        public final String name;
        public final String level;
        public final String delay;
        public final String encrypt;
        public final String ip;
        public final String mac;

        public NetDetail(String name, String level, String delay, String encrypt, String ip, String mac) {
            // Only delay is checked; name and mac may be null, and hashCode treats null as 0.
            AppUtils.checkNotNullParam(delay, "delay");

            this.name = name;
            this.level = level;
            this.delay = delay;
            this.encrypt = encrypt;
            this.ip = ip;
            this.mac = mac;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NetDetail)) {
                return false;
            }
            NetDetail d = (NetDetail) other;

            if (!AppUtils.equalsNullSafe(name, d.name)) {
                return false;
            }
            if (!AppUtils.equalsNullSafe(level, d.level)) {
                return false;
            }
            if (!AppUtils.equalsNullSafe(delay, d.delay)) {
                return false;
            }
            if (!AppUtils.equalsNullSafe(encrypt, d.encrypt)) {
                return false;
            }
            if (!AppUtils.equalsNullSafe(ip, d.ip)) {
                return false;
            }
            return AppUtils.equalsNullSafe(mac, d.mac);
        }

        public int hashCode() {
            // The fold runs name, level, delay, encrypt, ip, mac in that order, with the four
            // middle fields passed through the helper and multiplied by 31 between steps.
            int result = (name == null ? 0 : name.hashCode()) * 31;
            result = HttpLogger.combineHash(level, result, 31);
            result = HttpLogger.combineHash(delay, result, 31);
            result = HttpLogger.combineHash(encrypt, result, 31);
            result = HttpLogger.combineHash(ip, result, 31);

            return result + (mac == null ? 0 : mac.hashCode());
        }

        public String toString() {
            StringBuilder b = StorageUtils.startBuilder("NetDetail(name=");
            b.append(name);
            b.append(", level=");
            b.append(level);
            b.append(", delay=");
            b.append(delay);
            b.append(", encrypt=");
            b.append(encrypt);
            b.append(", ip=");
            b.append(ip);
            b.append(", mac=");
            b.append(mac);
            b.append(')');
            return b.toString();
        }

    }

    /**
     * Holds the local device's name and mac plus a list of other devices; the list is kept by
     * reference, so later changes to it change equals and hashCode.
     */
    public static final class OnlineDevice {

        public String localName;
        public String localMac;
        public List<DeviceItem> deviceList;

        public OnlineDevice(String localName, String localMac, List<DeviceItem> deviceList) {
            // localMac is not checked and may be null.
            AppUtils.checkNotNullParam(localName, "localName");
            AppUtils.checkNotNullParam(deviceList, "deviceList");

            this.localName = localName;
            this.localMac = localMac;
            this.deviceList = deviceList;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OnlineDevice)) {
                return false;
            }
            OnlineDevice d = (OnlineDevice) other;

            if (!AppUtils.equalsNullSafe(localName, d.localName)) {
                return false;
            }
            if (!AppUtils.equalsNullSafe(localMac, d.localMac)) {
                return false;
            }
            // List equality compares DeviceItem elements pairwise and in order, using their
            // equals.
            return AppUtils.equalsNullSafe(deviceList, d.deviceList);
        }

        public int hashCode() {
            // localName is public and mutable, so setting it to null after construction makes
            // hashCode throw NullPointerException.
            int result = localName.hashCode() * 31;

            result = HttpLogger.combineHash(localMac, result, 31);

            return result + deviceList.hashCode();
        }

        public String toString() {
            StringBuilder b = StorageUtils.startBuilder("OnlineDevice(localName=");
            b.append(localName);
            b.append(", localMac=");
            b.append(localMac);
            b.append(", deviceList=");
            b.append(deviceList);
            b.append(')');
            return b.toString();
        }
    }

}
