/*
 * On subscribe, calls ImageScanner.scanDirectory on one path, then emits one empty string and
 * completes. The string carries no data, so observers read the results from the scanner.
 */
package app.clean.scan;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class PathScanOnSubscribe implements ObservableOnSubscribe<String> {
  public final ImageScanner loader;
  public final String path;

  public PathScanOnSubscribe(ImageScanner loader, String path) {
    this.loader = loader;
    this.path = path;
  }

  @Override
  public void subscribe(ObservableEmitter<String> emitter) throws Exception {
    loader.scanDirectory(path);
    emitter.onNext("");
    emitter.onComplete();
  }
}
