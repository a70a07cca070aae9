package lock;

public final class DefaultLockPolicy implements LockPolicy {
    /** True when waiting threads get the lock in arrival order. */
    public final boolean isFair;

    public DefaultLockPolicy(boolean isFair) {
        this.isFair = isFair;
    }
}
