package app.core2;

import android.app.Application;
import android.util.Log;

import java.lang.reflect.Method;

import o00ooOoo.o0O;

import o00ooo00.o00000O_2;

import app.util2.OooO00o_2;

/**
 * Returns the current Application by reflection on ActivityThread, or null when neither route
 * yields one.
 */
public final class ApplicationProvider extends o00000O_2 implements o0O {

    public static final ApplicationProvider INSTANCE = new ApplicationProvider();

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
            // A result that is not an Application, null included, is ignored so the fallback still
            // runs.
            if (o instanceof Application) {
                application = ((Application) o);
            }
        }
        catch (Throwable e) {
            Log.e("__debug_application", OooO00o_2.OooOo00("currentApplication failed, e = ", e.getMessage()));
        }
        // Fallback asks the ActivityThread instance for its application. If getActivityThread
        // returned null, invoking this instance method throws NullPointerException, which is
        // caught here.
        if (application == null) {
            try {
                Class<?> sClass = Class.forName("android.app.ActivityThread");
                Method declaredMethod = sClass.getMethod("getApplication");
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
