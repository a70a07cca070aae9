/* Stand-in for CameraX (not served here): a surface that is handed over later. */
package androidx.camera.core.impl;

import android.util.Log;

public class DeferrableSurface {
    // Logs the termination of the surface.
    public static void OooO00o(DeferrableSurface surface, String message) {
        Log.d("DeferrableSurface", "Surface terminated " + surface + " " + message);
    }
}
