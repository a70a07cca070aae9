/*
 * Mutable scan entry holding an icon resource id, a name and a ScanState, with equality, hashing
 * and a string form over all three fields.
 */
package app.model3;

import api.track.HttpLogger;
import app.util2.AppUtils;
import diagnostics.StorageUtils;

public final class ScanItem {

    public int scanIconRes;
    public String scanName;
    public ScanState scanState;

    public ScanItem(int scanIcon, String scanName, ScanState scanState) {
        this.scanIconRes = scanIcon;
        this.scanName = scanName;
        this.scanState = scanState;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScanItem)) {
            return false;
        }
        ScanItem d = (ScanItem) other;

        if (scanIconRes != d.scanIconRes) {
            return false;
        }
        if (!AppUtils.equalsNullSafe(scanName, d.scanName)) {
            return false;
        }
        // Identity comparison is correct for enum constants.
        return scanState == d.scanState;
    }

    public int hashCode() {
        // Starts from scanIconRes*31, folds in scanName through the helper, then adds the state's
        // hash; a null scanState throws NullPointerException here.
        return HttpLogger.hashAndMultiply(scanName, scanIconRes * 31, 31) +
                scanState.hashCode();
    }

    public String toString() {
        StringBuilder b = StorageUtils.startBuilder("ScanItem(scanIconRes=");
        b.append(scanIconRes);
        b.append(", scanName=");
        b.append(scanName);
        b.append(", scanState=");
        b.append(scanState);
        b.append(')');
        return b.toString();
    }
}
