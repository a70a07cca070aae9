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
      WxImageScanner scanner = this.scanner;
      // Scans synchronously, so rootPath must be set first. The emitted empty string carries no
      // data.
      scanner.scanDir(scanner.rootPath);
      emitter.onNext("");
      emitter.onComplete();
   }
}
