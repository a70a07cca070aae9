/*
 * Writes info-level lines under the same tag that TrackLogger's debug lines use.
 */
package api.track;

import android.util.Log;

/**
 * The tracking's report-cycle log.
 */
public final class AppLoggerLC {

    private AppLoggerLC() {
    }

    public static void i(String message) {
        Log.i("__debug_track", message);
    }
}
