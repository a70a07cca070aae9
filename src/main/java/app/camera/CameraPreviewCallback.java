/*
 * Preview callback that tells every listener of a device that a frame arrived, passing the
 * device's current preview size and facing but not the frame bytes.
 */
package app.camera;

import android.hardware.Camera;

import java.util.List;

import app.size.PreviewSize;

public class CameraPreviewCallback implements Camera.PreviewCallback {

  public final CameraDevice device;

  public CameraPreviewCallback(CameraDevice device) {
    this.device = device;
  }

  @Override
  public void onPreviewFrame(byte[] data, Camera camera) {
    final PreviewSize size = device.getPreviewSize();
    final int facing = device.getFacing();
    // Reads the device's live list, so listeners added before the frame arrives are included.
    final List<CameraListener> listeners = device.listeners;
    if (listeners.isEmpty()) {
      return;
    }
    for (final CameraListener listener : listeners) {
      listener.onFrame(size, facing);
    }
  }
}
