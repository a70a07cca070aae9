/*
 * RxJava source that deletes the file behind each CleanWxItemInfo. It then emits one signal and
 * completes; delete results are not checked.
 */
package app.wechat.clean;

import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class WxDeleteItemsTask implements ObservableOnSubscribe<String> {

   public final List items;

   public WxDeleteItemsTask(WxCleanPresenter presenter, List items) {
      this.items = items;
   }

   @Override
   public void subscribe(ObservableEmitter<String> emitter) throws Exception {
      Iterator iterator = this.items.iterator();

      while(iterator.hasNext()) {
         File file = ((CleanWxItemInfo)iterator.next()).getFile();
         // Items with no file are skipped instead of failing.
         if (file != null) {
            file.delete();
         }
      }

      // One signal follows the whole list, even if some deletions failed.
      emitter.onNext("");
      emitter.onComplete();
   }
}
