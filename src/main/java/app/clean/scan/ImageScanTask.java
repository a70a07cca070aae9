package app.clean.scan;

import source.CleanCallbacks;
import stream.CleanRequest;
import stream.DeleteTaskListener;

/**
 * Emits a single empty string as a signal. The presenter argument is not kept.
 */
public class ImageScanTask implements DeleteTaskListener<String> {

  public ImageScanTask(ActivityPresenter2 presenter) {
    super();
  }

  @Override
  public void subscribe(CleanRequest<String> e) throws Exception {
    ((CleanCallbacks.Emitter) e).onNext("");
  }

}
