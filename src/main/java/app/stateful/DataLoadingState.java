/*
 * Serializable value pairing an integer load state with an optional error message; equality and
 * hash cover both fields, with the message compared through AppUtils.equalsNullSafe.
 */
package app.stateful;

import app.util2.AppUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

/**
 * 数据加载状态
 */
public final class DataLoadingState implements Serializable {

    /**
     * Values used here: 1 in LOADING, 2 in ERROR.
     */
    public final int state;

    public final String errMsg;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Built with the three-argument constructor, so LOADING and ERROR carry no message and equal
     * any instance with the same state and a null errMsg.
     */
    public static final DataLoadingState LOADING = new DataLoadingState(1, null, 2);

    public static final DataLoadingState ERROR = new DataLoadingState(2, null, 2);

    public DataLoadingState(int state, String errMsg) {
        this.state = state;
        this.errMsg = errMsg;
    }

    // 此构造方法的errMsg总为null
    public DataLoadingState(int state, String errMsg, int defVal) {
        this(state, (String) null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DataLoadingState)) {
            return false;
        } else {
            DataLoadingState other = (DataLoadingState) obj;
            if (this.state != other.state) {
                return false;
            } else {
                return AppUtils.equalsNullSafe(this.errMsg, other.errMsg);
            }
        }
    }

    public int hashCode() {
        // Example: state 2 with a null message hashes to 2 * 31 + 0 = 62.
        int hash = this.state * 31;
        int msgHash = this.errMsg == null ? 0 : this.errMsg.hashCode();
        return hash + msgHash;
    }

    public String toString() {
        return "DataLoading(state=" + this.state + ", errMsg=" + this.errMsg + ')';
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
