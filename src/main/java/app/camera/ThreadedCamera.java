/*
 * Wraps a CameraDevice and runs every state-changing call on a dedicated handler thread by posting
 * a task, so those calls run one at a time in posting order. Getters read the device directly from
 * the calling thread, so they may see state before queued tasks run. The thread and handler are
 * created on the first post.
 */
package app.camera;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;

import app.size.PreviewSize;

public class ThreadedCamera implements CameraControl {

  public final CameraControl device;
  public HandlerThread thread;
  public Handler handler;

  public ThreadedCamera() {
    this.device = new CameraDevice();
  }

  @Override
  public PreviewSize getPreviewSize() {
    return device.getPreviewSize();
  }

  @Override
  public void stop() {
    post(new StopTask(this));
  }

  @Override
  public void switchFacing() {
    post(new SwitchFacingTask(this));
  }

  @Override
  public int getFacing() {
    return device.getFacing();
  }

  @Override
  public void addListener(final CameraListener listener) {
    post(new AddListenerTask(this, listener));
  }

  @Override
  public void start(Activity activity, SurfaceTexture texture) {
    post(new StartTask(this, activity, texture));
  }

  /**
   * If either thread or handler is missing, any old thread is quit safely and a new thread and
   * handler are created before posting.
   */
  public final void post(Runnable runnable) {
    if (thread == null || handler == null) {
      if (thread != null) {
        thread.quitSafely();
        thread = null;
      }
      if (handler != null) {
        handler = null;
      }
      final HandlerThread t = new HandlerThread("camera_manager");
      thread = t;
      t.start();
      // getLooper waits until the started thread has prepared its looper, so the handler is bound
      // to the camera thread.
      handler = new Handler(t.getLooper());
    }
    handler.post(runnable);
  }
}
