/*
 * Picks one shared accessor when the class loads: Java 8 gets DefaultAccessor, while Java 9 and
 * later get UnsafeAccessor.
 */
package reflect.access;

import java.lang.reflect.AccessibleObject;

import com.google.gson.internal.JavaVersion;

public abstract class ReflectionAccessor {
    public static final ReflectionAccessor ACCESSOR = JavaVersion.getMajorJavaVersion() < 9
            ? new DefaultAccessor()
            : new UnsafeAccessor();

    public abstract void makeAccessible(AccessibleObject object);
}
