/* Stand-in for CameraX (not served here): a camera bound to a lifecycle. It keeps the zoom ratio
 * (1x to 8x) and the torch state that it is given. */
package androidx.camera.lifecycle;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Acts as its own control and info. Zoom ratios from 1 to 8 update the state, and other ratios
 * fail the future, as in CameraX. Unlike CameraX, the range is fixed instead of coming from the
 * lens, and torch requests succeed whether there is a flash unit or not.
 */
final class LifecycleCamera implements Camera, CameraControl, CameraInfo {
    static final float MIN_ZOOM = 1f;
    static final float MAX_ZOOM = 8f;

    final int lensFacing;
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new Zoom(MIN_ZOOM));
    private boolean torch;

    LifecycleCamera(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        if (ratio < MIN_ZOOM || ratio > MAX_ZOOM) {
            return done(new IllegalArgumentException("Requested zoomRatio " + ratio + " is not within valid range ["
                    + MIN_ZOOM + " , " + MAX_ZOOM + "]"));
        }
        zoomState.postValue(new Zoom(ratio));
        return done(null);
    }

    @Override
    public ListenableFuture<Void> enableTorch(boolean torch) {
        this.torch = torch;
        return done(null);
    }

    private static ListenableFuture<Void> done(final Exception error) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            if (error == null) {
                completer.set(null);
            } else {
                completer.setException(error);
            }
            return "cameraControl";
        });
    }

    private static final class Zoom implements ZoomState {
        private final float ratio;

        Zoom(float ratio) {
            this.ratio = ratio;
        }

        @Override
        public float getZoomRatio() {
            return ratio;
        }

        @Override
        public float getMaxZoomRatio() {
            return MAX_ZOOM;
        }

        @Override
        public float getMinZoomRatio() {
            return MIN_ZOOM;
        }
    }
}
