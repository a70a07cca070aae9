/*
 * Runnable that adds a listener to the wrapped camera's device when run, so the registration
 * happens on whatever thread executes it.
 */
package app.camera;

public class AddListenerTask implements Runnable {

  public final ThreadedCamera threadedCamera;
  public final CameraListener listener;

  public AddListenerTask(ThreadedCamera threadedCamera, CameraListener listener) {
    this.threadedCamera = threadedCamera;
    this.listener = listener;
  }

  @Override
  public void run() {
    threadedCamera.device.addListener(listener);
  }
}
