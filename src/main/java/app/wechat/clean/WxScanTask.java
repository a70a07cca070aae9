/*
 * RxJava source that scans the scanner's rootPath, filling its titles in place, then emits one
 * signal and completes.
 */
package app.wechat.clean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class WxScanTask implements ObservableOnSubscribe<String> {

   public final WxImageScanner scanner;

   public WxScanTask(WxImageScanner scanner) {
      this.scanner = scanner;
   }

   @Override
   public void subscribe(ObservableEmitter<String> emitter) throws Exception {
      // rootPath and the four title groups must be set up before subscription.
      this.scanner.scanDir(this.scanner.rootPath);
      emitter.onNext("");
      emitter.onComplete();
   }
}
