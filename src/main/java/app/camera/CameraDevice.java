/*
 * Drives a camera through the legacy Android Camera API and reports release, the first preview
 * frame and errors to registered listeners. start first stops any open camera and opens one for
 * the current facing. On first use it picks a preview size from the display metrics, then sets
 * focus, texture and orientation. It starts the preview with a one-shot callback. Preview size and
 * display orientation are computed once and kept, so later starts reuse them. Each failure is
 * passed to notifyError, and in the catch paths the camera is also released through stop.
 */
package app.camera;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.size.PreviewSize;

public class CameraDevice implements CameraControl {

  public Camera camera;
  /**
   * A width or height of zero or less means no size has been chosen yet; start fills both in place
   * once and reuses them afterwards.
   */
  public PreviewSize previewSize = new PreviewSize(-1, -1);
  public int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
  /**
   * -1 means not yet computed; the first successful start derives it for that start's facing and
   * keeps it for later starts, including after a facing switch.
   */
  public int displayOrientation = -1;
  public final List<CameraListener> listeners = new ArrayList<>();

  @Override
  public PreviewSize getPreviewSize() {
    return previewSize;
  }

  @Override
  public void stop() {
    if (camera == null) {
      return;
    }
    // camera is set to null after release so a repeated stop returns early and listeners get
    // onReleased only once per opened camera.
    camera.stopPreview();
    camera.release();
    camera = null;
    if (this.listeners.isEmpty()) {
      return;
    }
    for (CameraListener listener : this.listeners) {
      listener.onReleased();
    }
  }

  @Override
  public void switchFacing() {
    if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
      facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    } else {
      facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    }
  }

  @Override
  public int getFacing() {
    return facing;
  }

  @Override
  public void addListener(CameraListener listener) {
    this.listeners.add(listener);
  }

  @Override
  public void start(Activity activity, SurfaceTexture texture) {
    // Local copy fixes the facing used for this whole call at entry.
    final int facing = this.facing;
    try {
      // Releases any camera left open by a previous start; its listeners receive onReleased first.
      stop();
      final int cameraNum = Camera.getNumberOfCameras();
      if (cameraNum <= 0) {
        notifyError(new IllegalStateException("camera num <= 0"));
        return;
      }
      final int cameraFacing;
      if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
        cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
      } else if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
      } else {
        cameraFacing = -1;
      }
      if (cameraFacing == -1) {
        notifyError(new IllegalStateException("camera facing exception"));
        return;
      }
      // With two or more cameras, the facing constant is passed as the camera id; with fewer, the
      // default camera is opened regardless of facing.
      if (cameraNum >= 2) {
        camera = Camera.open(cameraFacing);
      } else {
        camera = Camera.open();
      }
      if (camera == null) {
        notifyError(new IllegalStateException("camera is null"));
        return;
      }
      this.facing = facing;
      try {
        final Camera.Parameters parameters = camera.getParameters();
        final List<Camera.Size> cameraPreviewSize = parameters.getSupportedPreviewSizes();
        // Only the first start chooses a size, e.g. a 1080x1920 display can select a supported
        // 1920x1080 preview, which then persists.
        if (this.previewSize.width <= 0 || this.previewSize.height <= 0) {
          final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
          final Camera.Size s = CameraUtils.chooseSize(cameraPreviewSize,
              metrics.widthPixels, metrics.heightPixels);
          this.previewSize.width = s.width;
          this.previewSize.height = s.height;
        }
        parameters.setPreviewSize(this.previewSize.width, this.previewSize.height);
        final List<String> focusModes = parameters.getSupportedFocusModes();
        if (this.facing == Camera.CameraInfo.CAMERA_FACING_BACK && focusModes != null
            && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
          // Continuous video focus is requested only for a back camera that supports it.
          parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        camera.setParameters(parameters);
        camera.setPreviewTexture(texture);
        // The facing constant is also used here as the camera id for looking up sensor
        // orientation.
        if (displayOrientation < 0) {
          displayOrientation = CameraUtils.getDisplayOrientation(activity, cameraFacing);
        }
        camera.setDisplayOrientation(displayOrientation);
        // One-shot: listeners get onFrame only for the first preview frame after each start.
        camera.setOneShotPreviewCallback(new CameraPreviewCallback(this));
        camera.startPreview();
      } catch (IOException e) {
        notifyError(e);
        stop();
      }
    } catch (Exception e) {
      notifyError(e);
      stop();
    }
  }

  /**
   * Calls onError on each listener in registration order; with none registered nothing happens.
   */
  public final void notifyError(Exception e) {
    if (this.listeners.isEmpty()) {
      return;
    }
    for (final CameraListener listener : this.listeners) {
      listener.onError(e);
    }
  }

}
