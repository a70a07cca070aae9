package lock;

/**
 * How a lock hands itself to waiting threads.
 */
public interface LockPolicy {
}
