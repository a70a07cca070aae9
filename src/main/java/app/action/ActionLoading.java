/*
 * Immutable, serializable flag for whether an action is in progress, with shared LOADING and
 * NOT_LOADING instances; equality and hash depend only on the flag.
 */
package app.action;

import java.io.Serializable;

public final class ActionLoading implements Serializable {

    public final boolean isLoading;
    public static final ActionLoading LOADING = new ActionLoading(true);
    public static final ActionLoading NOT_LOADING = new ActionLoading(false);

    public ActionLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ActionLoading)) {
            return false;
        } else {
            ActionLoading other = (ActionLoading) obj;
            return this.isLoading == other.isLoading;
        }
    }

    @Override
    public int hashCode() {
        // Hash is 1 when loading and 0 otherwise, so equal instances, such as a new
        // ActionLoading(true) and LOADING, hash alike.
        byte value = (byte) (this.isLoading ? 1 : 0);
        if (value != 0) {
            value = 1;
        }
        return value;
    }

    public String toString() {
        return "ActionLoading(isLoading=" + this.isLoading + ')';
    }
}
