/*
 * Callbacks a camera reports to: release, the first preview frame with its size and facing, and
 * errors.
 */
package app.camera;

import app.size.PreviewSize;

public interface CameraListener {

  void onReleased();
  void onFrame(PreviewSize size, int facing);
  void onError(Exception e);
}
