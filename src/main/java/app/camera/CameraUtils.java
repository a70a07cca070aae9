/*
 * Helpers for picking a preview size that fits the display and for computing the rotation a
 * camera's preview needs.
 */
package app.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

public class CameraUtils {

  // Returns the first size whose height/width ratio matches the display's width/height, else the first size.
  public static Camera.Size chooseSize(List<Camera.Size> sizes, int maxW, int maxH) {
    if (sizes == null || sizes.isEmpty()) {
      throw new IllegalArgumentException();
    }

    Camera.Size targetSize = sizes.get(0);
    for (Camera.Size size : sizes) {
      // Width and height are crossed to compare a landscape camera size with a portrait display;
      // e.g. 1920x1080 matches a 1080x1920 display since 1080/1080 == 1920/1920. Exact float
      // equality is required.
      if (size.height / (float) maxW == size.width / (float) maxH) {
        targetSize = size;
        break;
      }
    }
    return targetSize;
  }

  /**
   * cameraId is passed to getCameraInfo to read the sensor's facing and orientation; the result is
   * always 0, 90, 180 or 270.
   */
  public static int getDisplayOrientation(Activity activity, int cameraId) {
    Camera.CameraInfo camInfo = new Camera.CameraInfo();
    Camera.getCameraInfo(cameraId, camInfo);
    int result;
    switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
      // Any unlisted rotation value is treated as 0 degrees.
      default:
      case Surface.ROTATION_0:
        result = 0;
        break;
      case Surface.ROTATION_90:
        result = 90;
        break;
      case Surface.ROTATION_180:
        result = 180;
        break;
      case Surface.ROTATION_270:
        result = 270;
        break;
    }
    // Front sensor: e.g. orientation 270 with rotation 0 gives 270, then (360-270)%360 = 90. Back
    // sensor: orientation 90 with rotation 90 gives (90-90+360)%360 = 0.
    if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
      result = (camInfo.orientation + result) % 360;
      result = (360 - result) % 360;
    } else {
      result = (camInfo.orientation - result + 360) % 360;
    }
    return result;
  }
}
