/*
 * Passes the scanner's grouped images to the fragment. A value or an error recomputes group sizes
 * and hands titles to updateImgChat.
 */
package app.wechat.clean;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * attachedView must be a WXFileFragment. The loading dialog closes only on completion.
 */
public class WxImgChatObserver implements Observer<String> {

   public final WxImageScanner scanner;

   public WxImgChatObserver(WxImageScanner scanner) {
      this.scanner = scanner;
   }

   @Override
   public void onComplete() {
      ((WXFileFragment) this.scanner.attachedView).cancelLoadingDialog();
   }

   @Override
   public void onError(Throwable e) {
      // An error takes the same path as a value, so the fragment still gets whatever was
      // collected.
      onNext(null);
   }

   @Override
   public void onNext(String value) {
      // Sizes are recomputed first, so the view receives current totals.
      this.scanner.computeSizes(this.scanner.titles);
      ((WXFileFragment) this.scanner.attachedView).updateImgChat(this.scanner.titles);
   }

   @Override
   public void onSubscribe(Disposable disposable) {
   }
}
