/*
 * Runnable that starts the wrapped device with the given activity and texture when run;
 * ThreadedCamera posts it so the camera opens on its own thread.
 */
package app.camera;

import android.app.Activity;
import android.graphics.SurfaceTexture;

public class StartTask implements Runnable {

  public final ThreadedCamera threadedCamera;
  public final Activity activity;
  public final SurfaceTexture texture;

  public StartTask(ThreadedCamera threadedCamera, Activity activity, SurfaceTexture texture) {
    this.threadedCamera = threadedCamera;
    this.activity = activity;
    this.texture = texture;
  }

  @Override
  public void run() {
    threadedCamera.device.start(activity, texture);
  }
}
