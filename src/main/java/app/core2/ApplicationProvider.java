/*
 * Supplies the process Application to AppGlobals.applicationLazy by reflecting on
 * android.app.ActivityThread. It first calls the static currentApplication method. If that fails
 * or gives nothing, it calls the instance method getApplication on the thread object from
 * AppGlobals.getActivityThread. Failures are caught, so the result is null when both paths fail.
 */
package app.core2;

import android.app.Application;
import android.util.Log;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationProvider extends Lambda implements Function0 {

    public static final ApplicationProvider INSTANCE = new ApplicationProvider();

    /**
     * Arity 0 matches Function0, which takes no arguments.
     */
    public ApplicationProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        Application application = null;
        try {
            Class<?> sClass = Class.forName("android.app.ActivityThread");
            Method declaredMethod = sClass.getMethod("currentApplication");
            declaredMethod.setAccessible(true);
            Object o = declaredMethod.invoke(null);
            // The instanceof test also rejects a null result, which leaves application null and
            // sends control to the fallback.
            if (o instanceof Application) {
                application = ((Application) o);
            }
        }
        catch (Throwable e) {
            Log.e("__debug_application", Intrinsics.stringPlus("currentApplication failed, e = ", e.getMessage()));
        }
        if (application == null) {
            try {
                Class<?> sClass = Class.forName("android.app.ActivityThread");
                Method declaredMethod = sClass.getMethod("getApplication");
                // If getActivityThread returned null, invoking this instance method throws; the
                // catch prints the trace and null is returned.
                Object o = declaredMethod.invoke(AppGlobals.getActivityThread());
                if (o instanceof Application) {
                    application = ((Application) o);
                }
            }
            catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return application;
    }
}
