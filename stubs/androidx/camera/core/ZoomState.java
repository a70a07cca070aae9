/* Stand-in for CameraX (not served here): the zoom ratio of a camera and its range. */
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();
}
