/*
 * Makes members accessible through plain setAccessible; any SecurityException propagates
 * unchanged.
 */
package reflect.access;

import java.lang.reflect.AccessibleObject;

public final class DefaultAccessor extends ReflectionAccessor {
    @Override
    public void makeAccessible(AccessibleObject object) {
        object.setAccessible(true);
    }
}
