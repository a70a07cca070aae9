package orientation;

/**
 * Marks a helper that can lock and unlock an activity's screen orientation.
 */
public interface ScreenOrientationLock {
}
