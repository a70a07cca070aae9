/*
 * Value type with no fields: equals treats every PagingModel as equal, hashCode is always 0 to
 * match, and toString prints the fixed values nextPage=0 and isLoadMoreEnd=false.
 */
package lce.paging;

import java.io.Serializable;
import java.util.Objects;

public final class PagingModel implements Serializable {
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PagingModel)) {
            return false;
        }
        Objects.requireNonNull((PagingModel) obj);
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "PagingModel(nextPage=0, isLoadMoreEnd=false)";
    }
}
