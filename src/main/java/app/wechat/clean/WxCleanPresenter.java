package app.wechat.clean;

import ad.cache.DualMapStore;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Observers cast attachedView to WechatCleanAudActivity, so it must hold one.
 */
public class WxCleanPresenter extends DualMapStore {

   public WxCleanPresenter(RxAppCompatActivity activity) {
      super(2);
   }
}
