/*
 * Observable source that ignores its presenter and, on subscribe, emits a single empty string.
 */
package app.clean.scan;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ImageScanTask implements ObservableOnSubscribe<String> {

  public ImageScanTask(PreviewImagePresenter presenter) {
    super();
  }

  @Override
  public void subscribe(ObservableEmitter<String> e) throws Exception {
    e.onNext("");
  }

}
