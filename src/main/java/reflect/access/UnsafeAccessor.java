/*
 * Makes reflective members accessible by writing true straight into AccessibleObject's override
 * field through sun.misc.Unsafe, found and called by reflection. The constructor looks up both
 * pieces once. makeAccessible tries the Unsafe write and falls back to setAccessible when either
 * lookup failed or the write throws.
 */
package reflect.access;

import com.google.gson.JsonIOException;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class UnsafeAccessor extends ReflectionAccessor {
    /**
     * Set by each constructor; left unchanged if loading the class fails.
     */
    public static Class UNSAFE_CLASS;
    public final Object unsafeInstance;
    public final Field overrideField;

    public UnsafeAccessor() {
        Object obj;
        Field field;

        try {
            UNSAFE_CLASS = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = UNSAFE_CLASS.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            obj = theUnsafe.get(null);
        } catch (Exception exception) {
            obj = null;
        }
        // Null when Unsafe or its theUnsafe field is unavailable.
        this.unsafeInstance = obj;

        try {
            field = AccessibleObject.class.getDeclaredField("override");
        } catch (NoSuchFieldException exception) {
            field = null;
        }
        this.overrideField = field;
    }

    @Override
    public void makeAccessible(AccessibleObject object) {
        boolean done = false;
        // Both must be present; this check also guards the use of UNSAFE_CLASS below, since
        // unsafeInstance is non-null only after that class loaded.
        if (unsafeInstance != null && overrideField != null) {
            // Set the "override" flag directly through Unsafe
            try {
                Method objectFieldOffset = UNSAFE_CLASS.getMethod("objectFieldOffset", Field.class);
                // The offset locates override inside any AccessibleObject, so the same value works
                // for the object passed in.
                long offset = (long) objectFieldOffset.invoke(unsafeInstance, overrideField);
                Method putBoolean = UNSAFE_CLASS.getMethod("putBoolean", Object.class, long.class, boolean.class);
                putBoolean.invoke(unsafeInstance, object, offset, true);
                done = true;
            } catch (Exception exception) {
                // fall through
            }
        }


        if (!done) {
            try {
                object.setAccessible(true);
            } catch (SecurityException exception) {
                // Only a SecurityException is wrapped, as a Gson JsonIOException with the original
                // as its cause.
                throw new JsonIOException(
                        "Gson couldn't modify fields for " + object
                                + "\nand sun.misc.Unsafe not found.\nEither write a custom type adapter, or make fields accessible, "
                                + "or include sun.misc.Unsafe.", exception);
            }
        }
    }
}
