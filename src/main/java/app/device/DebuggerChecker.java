package app.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

/**
 * 1002 when a debugger is attached or the app is debuggable, else 0: one of the device checks.
 */
public final class DebuggerChecker {

    private DebuggerChecker() {
    }

    public static int check(Context context) {
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return Debug.isDebuggerConnected() || debuggable ? 1002 : 0;
    }
}
