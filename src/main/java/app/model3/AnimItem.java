/*
 * Value object for an animation segment: a label, start and end values and a repeat count, with
 * field-wise equality, hashing and a readable string form.
 */
package app.model3;

import app.util2.AppUtils;
import diagnostics.StorageUtils;

public final class AnimItem {

    public final String label;
    public final int start;
    public final int end;
    /**
     * repeat is the only mutable field, and it feeds hashCode, so changing it while the item sits
     * in a hash-based collection changes its hash.
     */
    public int repeat;

    public AnimItem(String label, int start, int end, int repeat) {
        this.label = label;
        this.start = start;
        this.end = end;
        this.repeat = repeat;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnimItem)) {
            return false;
        }
        AnimItem d = (AnimItem) other;

        if (!AppUtils.equalsNullSafe(label, d.label)) {
            return false;
        }
        if (start != d.start) {
            return false;
        }
        if (end != d.end) {
            return false;
        }
        return repeat == d.repeat;
    }

    public int hashCode() {
        // label is dereferenced directly, so hashCode throws NullPointerException when label is
        // null.
        int result = label.hashCode() * 31;

        // With label hash h, start 1, end 2 and repeat 3, the result is ((h*31+1)*31+2)*31+3.
        return ((((result + start) * 31) + end) * 31) + repeat;
    }

    public String toString() {
        StringBuilder b = StorageUtils.startBuilder("AnimItem(label=");
        b.append(label);
        b.append(", start=");
        b.append(start);
        b.append(", end=");
        b.append(end);
        b.append(", repeat=");
        b.append(repeat);
        b.append(')');
        return b.toString();
    }
}
