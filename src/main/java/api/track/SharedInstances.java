/*
 * Holds one shared ActivityStackTracker built with argument 0.
 */
package api.track;

public final class SharedInstances {

    public static final ActivityStackTracker DEFAULT = new ActivityStackTracker(0);
}
