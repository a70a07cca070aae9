/*
 * Serializable state of a pull-to-refresh: whether it is running and, once finished, whether it
 * succeeded; equality and hash cover both flags.
 */
package app.stateful;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public final class RefreshLoading implements Serializable {
    public final boolean isLoading;
    public final boolean success;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * defVal 2 passes the mask test in the three-argument constructor, so DEFAULT is isLoading
     * true and success true, despite the false argument.
     */
    public static final RefreshLoading DEFAULT = new RefreshLoading(true, false, 2);

    public RefreshLoading(boolean isLoading, boolean success) {
        this.isLoading = isLoading;
        this.success = success;
    }

    // bit 2 of defVal set: success defaults to true
    public RefreshLoading(boolean isLoading, boolean success, int defVal) {
        // Any defVal with that bit set, such as 2 or 3, replaces the given success with true; 0 or
        // 1 keeps it.
        this(isLoading, (defVal & 2) != 0 ? true : success);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof RefreshLoading)) {
            return false;
        } else {
            RefreshLoading other = (RefreshLoading) obj;
            if (this.isLoading != other.isLoading) {
                return false;
            } else {
                return this.success == other.success;
            }
        }
    }

    public int hashCode() {
        byte loadingBit = (byte) (this.isLoading ? 1 : 0);
        if (loadingBit != 0) {
            loadingBit = 1;
        }

        // Example: loading true and success true give 1 * 31 + 1 = 32; both false give 0; results
        // stay within 0 to 32.
        int hash = loadingBit * 31;
        byte successBit = (byte) (this.success ? 1 : 0);
        if (successBit != 0) {
            successBit = 1;
        }
        return hash + successBit;
    }

    public String toString() {
        return "RefreshLoading(isLoading=" + this.isLoading + ", success=" + this.success + ')';
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
