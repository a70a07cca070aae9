package app.wechat.clean;

import com.solroto.clean.tool.wechat.activity.WechatCleanAudActivity;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The activity is updated only in onComplete, after the loading dialog closes, with the list
 * passed in as deleted. attachedView must be a WechatCleanAudActivity.
 */
public class WxAudDeleteObserver implements Observer<String> {

   public final WxCleanPresenter presenter;
   public final List deletedItems;

   public WxAudDeleteObserver(WxCleanPresenter presenter, List deletedItems) {
      this.presenter = presenter;
      this.deletedItems = deletedItems;
   }

   @Override
   public void onComplete() {
      ((WechatCleanAudActivity) this.presenter.attachedView).cancelLoadingDialog();
      ((WechatCleanAudActivity) this.presenter.attachedView).deleteSuccess(this.deletedItems);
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
