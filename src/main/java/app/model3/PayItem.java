/*
 * Item that pairs an icon resource id and a name with a scan state that setState can change;
 * equality, hashing and the string form use all three fields.
 */
package app.model3;

import api.track.HttpLogger;
import app.util2.AppUtils;
import diagnostics.StorageUtils;

public final class PayItem {

    public final int iconRes;

    public final String name;
    public ScanState state;

    public PayItem(int iconRes, String name, ScanState state) {
        this.iconRes = iconRes;
        this.name = name;
        this.state = state;
    }

    /**
     * state is part of equals and hashCode, so calling this on an item held in a hash-based
     * collection changes its hash.
     */
    public final void setState(ScanState state) {
        this.state = state;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PayItem)) {
            return false;
        }
        PayItem d = (PayItem) other;

        if (iconRes != d.iconRes) {
            return false;
        }
        if (!AppUtils.equalsNullSafe(name, d.name)) {
            return false;
        }
        // Enum constants are singletons, so == gives the same result as equals.
        return state == d.state;
    }

    public int hashCode() {
        int result = iconRes * 31;
        result = HttpLogger.combineHash(name, result, 31);

        // A null state makes this throw NullPointerException; an enum's hashCode is
        // identity-based, so this value can differ between runs.
        return result + state.hashCode();
    }

    public String toString() {
        StringBuilder b = StorageUtils.startBuilder("PayItem(iconRes=");
        b.append(iconRes);
        b.append(", name=");
        b.append(name);
        b.append(", state=");
        b.append(state);
        b.append(')');
        return b.toString();
    }

}
