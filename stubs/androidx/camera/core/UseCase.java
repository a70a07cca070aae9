/* Stand-in for CameraX (not served here): the base of the use cases bound to a camera. */
package androidx.camera.core;

public abstract class UseCase {
    // Called when the use case is bound to a camera.
    public void onBind(Camera camera) {
    }
}
