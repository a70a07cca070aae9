package app.clean.scan;

import app.clean.rx.CleanRequest;
import app.clean.rx.DeleteTaskListener;

public class PathScanOnSubscribe implements DeleteTaskListener<String> {
  public final ImageScanner loader;
  public final String path;

  public PathScanOnSubscribe(ImageScanner loader, String path) {
    this.loader = loader;
    this.path = path;
  }

  @Override
  public void subscribe(CleanRequest<String> emitter) throws Exception {
    // The scan runs synchronously. The single empty-string item only signals that it has finished.
    loader.scanDirectory(path);
    emitter.onNext("");
    emitter.onComplete();
  }
}
