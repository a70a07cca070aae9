/*
 * Groups a list of WiFiResultChild entries under an id, an icon resource, a title and an int code
 * stored as functionName. Every field is final and checked at construction. Equality and hashing
 * cover all five fields, and the string form turns the code into a readable name through a helper.
 */
package app.model3;

import common.helper.MiscUtils;
import support.ArgChecker;
import ad.util.IntHelper;
import api.track.HttpLogger;
import app.util2.AppUtils;
import diagnostics.StorageUtils;

import java.util.List;

public final class WiFiResultParent {
    public final int functionIcon;
    public final int functionName;
    public final long id;
    public final String parentTitle;
    /**
     * The list is kept by reference, so changes made to it later show up in equals and hashCode.
     */
    public final List<WiFiResultChild> wifiChild;

    public WiFiResultParent(long id, int icon, String title, int netWorkState, List<WiFiResultChild> wifiChild) {
        AppUtils.checkNotNullParam(title, "parentTitle");
        // netWorkState is checked by ArgChecker under the name functionName, then stored in that
        // field.
        ArgChecker.checkParam(netWorkState, "functionName");
        AppUtils.checkNotNullParam(wifiChild, "wifiChild");

        this.id = id;
        this.functionIcon = icon;
        this.parentTitle = title;
        this.functionName = netWorkState;
        this.wifiChild = wifiChild;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WiFiResultParent)) {
            return false;
        }
        WiFiResultParent d = (WiFiResultParent) other;

        if (id != d.id) {
            return false;
        }
        if (functionIcon != d.functionIcon) {
            return false;
        }
        if (!AppUtils.equalsNullSafe(parentTitle, d.parentTitle)) {
            return false;
        }
        if (functionName != d.functionName) {
            return false;
        }
        // Children compare by id only, so two lists holding the same child kinds in the same order
        // are equal even when their payloads differ.
        if (!AppUtils.equalsNullSafe(wifiChild, d.wifiChild)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        long value = id;
        int result = ((((int) (value ^ value >>> 32)) * 31) + functionIcon) * 31;
        result = HttpLogger.combineHash(parentTitle, result, 31);
        // functionName enters the hash through IntHelper.toOrdinal rather than as the raw int, and
        // the sum is multiplied by 31 before the list hash is added.
        result = (result + IntHelper.toOrdinal(functionName)) * 31;

        return result + wifiChild.hashCode();
    }

    public String toString() {
        StringBuilder b = StorageUtils.startBuilder("WiFiResultParent(id=");
        b.append(id);
        b.append(", functionIcon=");
        b.append(functionIcon);
        b.append(", parentTitle=");
        b.append(parentTitle);
        b.append(", functionName=");
        b.append(MiscUtils.getNetActionName(functionName));
        b.append(", wifiChild=");
        b.append(wifiChild);
        b.append(')');
        return b.toString();
    }

}
