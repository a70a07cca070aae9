/*
 * Holds process-wide access points found through reflection on android.app.ActivityThread. The
 * application value is computed by ApplicationProvider on its first getValue call and kept after
 * that. getActivityThread first reads the static field sCurrentActivityThread. It falls back to
 * the static method currentActivityThread only when that read fails or gives null.
 */
package app.core2;

import android.util.Log;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class AppGlobals {

    public static final AppGlobals INSTANCE = null;

    public static final Lazy applicationLazy =
        LazyKt.lazy(ApplicationProvider.INSTANCE);

    /**
     * Never throws: each failure is logged under the "__debug_application" tag, and null is
     * returned when both lookups fail.
     */
    public static final Object getActivityThread() {
        Object activityThread = null;
        try {
            Class<?> sClass = Class.forName("android.app.ActivityThread");
            Field declaredField = sClass.getDeclaredField("sCurrentActivityThread");
            declaredField.setAccessible(true);
            activityThread = declaredField.get(null);
        }
        catch (Throwable e) {
            Log.e("__debug_application", Intrinsics.stringPlus("getActivityThreadInActivityThreadStaticField failed, e = ", e.getMessage()));
        }
        // The static field can fail to resolve or hold null, so the method lookup runs only in
        // that case.
        if (activityThread == null) {
            try {
                Class<?> sClass = Class.forName("android.app.ActivityThread");
                Method declaredMethod = sClass.getMethod("currentActivityThread");
                declaredMethod.setAccessible(true);
                activityThread = declaredMethod.invoke(null);
            }
            catch (Throwable e) {
                Log.e("__debug_application", Intrinsics.stringPlus("getActivityThreadInActivityThreadStaticMethod failed, e = ", e.getMessage()));
            }
        }
        return activityThread;
    }
}
