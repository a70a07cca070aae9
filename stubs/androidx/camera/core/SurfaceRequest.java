/* Stand-in for CameraX (not served here): a preview's request for a surface to draw on. */
package androidx.camera.core;

import android.util.Size;

public final class SurfaceRequest {
    public interface TransformationInfoListener {
        void onTransformationInfoUpdate(TransformationInfo info);
    }

    /** How the frames are turned: the rotation in degrees. */
    public static final class TransformationInfo {
        private final int rotationDegrees;

        public TransformationInfo(int rotationDegrees) {
            this.rotationDegrees = rotationDegrees;
        }

        public int getRotationDegrees() {
            return rotationDegrees;
        }
    }

    private final Size resolution;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }

    // Hands a transformation update to its listener.
    public static void OooO0OO(TransformationInfoListener listener, TransformationInfo info) {
        listener.onTransformationInfoUpdate(info);
    }
}
