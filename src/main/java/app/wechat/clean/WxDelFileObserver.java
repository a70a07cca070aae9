package app.wechat.clean;

import com.solroto.clean.tool.wechat.fragment.WXFileFragment;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands the list given at construction to the fragment when the delete task signals. attachedView
 * must be a WXFileFragment or the cast fails.
 */
public class WxDelFileObserver implements Observer<String> {

   public final WxImageScanner scanner;
   public final List deletedFiles;

   public WxDelFileObserver(WxImageScanner scanner, List deletedFiles) {
      this.scanner = scanner;
      this.deletedFiles = deletedFiles;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onError(Throwable e) {
   }

   @Override
   public void onNext(String value) {
      ((WXFileFragment) this.scanner.attachedView).updateDelFileView(this.deletedFiles);
   }

   @Override
   public void onSubscribe(Disposable disposable) {
   }
}
