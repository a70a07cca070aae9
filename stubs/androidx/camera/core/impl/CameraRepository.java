/* Stand-in for CameraX (not served here): the registry of cameras. */
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraRepository {
    // Its release: there is nothing to close here, so the completer is set at once.
    public static Object OooO00o(CameraRepository repository, CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
        return "CameraRepository-deinit";
    }
}
