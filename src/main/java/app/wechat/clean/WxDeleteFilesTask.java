/*
 * RxJava source that deletes the file at each FileChildEntity's path. It then emits one signal and
 * completes; each delete result is ignored.
 */
package app.wechat.clean;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class WxDeleteFilesTask implements ObservableOnSubscribe<String> {

   public final List files;

   public WxDeleteFilesTask(WxImageScanner scanner, List files) {
      this.files = files;
   }

   @Override
   public void subscribe(ObservableEmitter<String> emitter) throws Exception {
      Iterator iterator = this.files.iterator();

      // Elements must be FileChildEntity, or the cast fails.
      while(iterator.hasNext()) {
         (new File(((FileChildEntity)iterator.next()).path)).delete();
      }

      // One signal is sent after the whole list is processed, whatever number of deletions
      // succeeded.
      emitter.onNext("");
      emitter.onComplete();
   }
}
