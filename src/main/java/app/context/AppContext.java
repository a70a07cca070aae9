/*
 * Holds a process-wide Context in a static field that must be assigned before getContext, which
 * otherwise fails and never returns null.
 */
package app.context;

import android.annotation.SuppressLint;
import android.content.Context;

import app.util2.AppUtils;

@SuppressLint("StaticFieldLeak")
public final class AppContext {
    public static Context context;
    public static final AppContext INSTANCE = new AppContext();

    public final Context getContext() {
        Context context = AppContext.context;
        if (context != null) {
            return context;
        }
        AppUtils.throwLateInit("context");
        throw null;
    }
}
