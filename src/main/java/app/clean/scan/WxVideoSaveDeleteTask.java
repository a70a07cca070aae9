/*
 * Deletes the file of each FileChildEntity in the list, then emits one empty string and completes.
 * The FileScanner argument is not kept.
 */
package app.clean.scan;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class WxVideoSaveDeleteTask implements ObservableOnSubscribe<String> {
    public final List entities;

    public WxVideoSaveDeleteTask(FileScanner fileScanner, List list) {
        this.entities=list;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        Iterator it = this.entities.iterator();

        while (it.hasNext()) {
            FileChildEntity fileChildEntity = (FileChildEntity) it.next();
            // The result of delete is ignored. An element that is not a FileChildEntity throws
            // ClassCastException at the cast above, and RxJava's create passes that to onError.
            new File(fileChildEntity.path).delete();
        }
        emitter.onNext("");
        emitter.onComplete();
    }
}
