package app.env;

import android.content.Context;
import android.os.Build;

import api.track.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Records the device's environment (maker, model, Android version) in the API storage for the
 * server requests, then tells sdkState that it is done.
 */
public final class EnvironmentHelper {

    public static Function0<Unit> sdkState;

    private EnvironmentHelper() {
    }

    public static void collect(Context context) {
        String environment = Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.VERSION.SDK_INT + "/" + context.getPackageName();
        ApiClient.INSTANCE.getStorage().encode("environment", environment);
        if (sdkState != null) {
            sdkState.invoke();
        }
    }
}
