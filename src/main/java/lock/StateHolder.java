package lock;

import state.StateSentinel;

/**
 * Holds one lock state, e.g. CommonUtils.STATE_LOCKED.
 */
public final class StateHolder {
    public final StateSentinel state;

    public StateHolder(StateSentinel state) {
        this.state = state;
    }
}
