/*
 * Requests a render of the holder's CameraView each time the SurfaceTexture reports a new camera
 * frame.
 */
package app.camera2;

import android.graphics.SurfaceTexture;

public class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final CameraViewHolder holder;

    public FrameAvailableListener(CameraViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        holder.cameraView.requestRender();
    }

}
