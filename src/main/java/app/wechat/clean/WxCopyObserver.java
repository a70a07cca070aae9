/*
 * Passes copy progress and outcome to the scanner's attached view, which must be a WXFileFragment.
 * Each percentage goes to copySuccess. Completion closes the loading dialog, and an error closes
 * it and then calls onCopyFaile.
 */
package app.wechat.clean;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WxCopyObserver implements Observer<Integer> {

   public final WxImageScanner scanner;

   public WxCopyObserver(WxImageScanner scanner) {
      this.scanner = scanner;
   }

   @Override
   public void onComplete() {
      ((WXFileFragment) this.scanner.attachedView).cancelLoadingDialog();
   }

   @Override
   public void onError(Throwable e) {
      WXFileFragment fragment = (WXFileFragment) this.scanner.attachedView;
      // The dialog is closed before the failure callback runs.
      fragment.cancelLoadingDialog();
      fragment.onCopyFaile();
   }

   @Override
   public void onNext(Integer progress) {
      ((WXFileFragment) this.scanner.attachedView).copySuccess(progress);
   }

   @Override
   public void onSubscribe(Disposable disposable) {
   }
}
