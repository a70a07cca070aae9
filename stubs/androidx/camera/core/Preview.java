/* Stand-in for CameraX (not served here): the preview use case; once bound it asks its surface provider for a surface. */
package androidx.camera.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Size;

/**
 * When it is bound, or when a provider is set after binding, it sends that provider a fixed 640 by
 * 480 surface request on the main thread.
 */
public final class Preview extends UseCase {
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    private SurfaceProvider surfaceProvider;
    private boolean bound;

    Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        if (bound) {
            request();
        }
    }

    @Override
    public void onBind(Camera camera) {
        bound = true;
        request();
    }

    private void request() {
        final SurfaceProvider provider = surfaceProvider;
        if (provider != null) {
            new Handler(Looper.getMainLooper()).post(() -> provider.onSurfaceRequested(new SurfaceRequest(new Size(640, 480))));
        }
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
