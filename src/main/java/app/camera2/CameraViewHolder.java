/*
 * Wraps a CameraView as a CameraBinding and exposes it through a final field for frame listeners.
 */
package app.camera2;

import com.yk.media.opengles.view.CameraView;

import render.gl.CameraBinding;

public class CameraViewHolder implements CameraBinding {

    public final CameraView cameraView;

    public CameraViewHolder(CameraView cameraView) {
        this.cameraView = cameraView;
    }

}
