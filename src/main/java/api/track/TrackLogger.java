/*
 * Writes debug-level lines under the same tag as AppLoggerLC's info log.
 */
package api.track;

import android.util.Log;

/**
 * The tracking's debug log.
 */
public final class TrackLogger {

    private TrackLogger() {
    }

    public static void log(String message) {
        Log.d("__debug_track", message);
    }
}
