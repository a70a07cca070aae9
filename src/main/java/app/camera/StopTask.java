/*
 * Runnable that stops and releases the wrapped device when run.
 */
package app.camera;

public class StopTask implements Runnable {

  public final ThreadedCamera threadedCamera;

  public StopTask(ThreadedCamera threadedCamera) {
    this.threadedCamera = threadedCamera;
  }

  @Override
  public void run() {
    threadedCamera.device.stop();
  }
}
