/*
 * Camera operations shared by the device that works directly and the wrapper that posts work to a
 * thread: start, stop, facing, preview size and listeners.
 */
package app.camera;

import android.app.Activity;
import android.graphics.SurfaceTexture;

import app.size.PreviewSize;

public interface CameraControl {

  PreviewSize getPreviewSize();

  void stop();

  void switchFacing();

  int getFacing();

  void addListener(final CameraListener listener);

  void start(Activity activity, SurfaceTexture texture);
}
