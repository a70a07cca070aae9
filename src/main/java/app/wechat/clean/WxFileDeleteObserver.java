/*
 * Reacts only to completion: it closes the loading dialog, then calls deleteSuccess on the
 * presenter's attachedView. That view must be a WechatCleanFileActivity. Values and errors are
 * ignored.
 */
package app.wechat.clean;

import com.solroto.clean.tool.wechat.activity.WechatCleanFileActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WxFileDeleteObserver implements Observer<String> {

   public final WxFilePresenter presenter;

   public WxFileDeleteObserver(WxFilePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onComplete() {
      ((WechatCleanFileActivity) this.presenter.attachedView).cancelLoadingDialog();
      ((WechatCleanFileActivity) this.presenter.attachedView).deleteSuccess();
   }

   @Override
   public void onError(Throwable e) {
   }

   @Override
   public void onNext(String value) {
   }

   @Override
   public void onSubscribe(Disposable disposable) {
   }
}
