/*
 * Runnable that toggles the wrapped device's facing when run; the change takes effect at the next
 * start.
 */
package app.camera;

public class SwitchFacingTask implements Runnable {

  public final ThreadedCamera threadedCamera;

  public SwitchFacingTask(ThreadedCamera threadedCamera) {
    this.threadedCamera = threadedCamera;
  }

  @Override
  public void run() {
    threadedCamera.device.switchFacing();
  }
}
