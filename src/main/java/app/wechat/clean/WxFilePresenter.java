package app.wechat.clean;

import ad.cache.DualMapStore;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Observers cast attachedView to WechatCleanFileActivity, so it must hold one.
 */
public class WxFilePresenter extends DualMapStore {

   public WxFilePresenter(RxAppCompatActivity activity) {
      super(2);
   }
}
