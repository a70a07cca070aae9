/*
 * An ad failure held as a code and a message, both final and set only in the constructor; equality
 * and hashing use both fields.
 */
package ad.core;

import app.util2.AppUtils;


public final class AdFailure {
    public final int code;
    public final String msg;

    public AdFailure(int code, String msg) {
        AppUtils.checkNotNullParam(msg, "msg");
        this.code = code;
        this.msg = msg;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Null and any other type are unequal, and the message is compared only after the codes
        // match, so (2, "x") and (3, "x") differ.
        if (!(other instanceof AdFailure)) {
            return false;
        }
        else if (this.code != ((AdFailure) other).code) {
            return false;
        }

        if (!AppUtils.equalsNullSafe(this.msg, ((AdFailure) other).msg)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // msg is non-null from the constructor, so this cannot throw. For example, code 2 with msg
        // hash 5 gives 2*31+5 = 67.
        return this.code * 0x1F + this.msg.hashCode();
    }

    @Override
    public String toString() {
        return "AdError(code=" + this.code + ", msg=" + this.msg + ')';
    }
}
