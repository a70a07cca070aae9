/*
 * Deletes the file at each FileChildEntity's path, then emits one empty string and completes. The
 * scanner argument is not used.
 */
package app.clean.scan;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class ChildFileDeleteTask implements ObservableOnSubscribe<String> {
    public final List entities;

    public ChildFileDeleteTask(WxCameraVideoScanner wxCameraVideoScanner, List list) {
        this.entities=list;
    }

    @Override
    public void subscribe(ObservableEmitter<String> e) throws Exception {
        Iterator it = this.entities.iterator();

        while (it.hasNext()) {
            // A failed delete returns false, and that result is not checked, so the single
            // emission follows either way.
            new File(((FileChildEntity) it.next()).path).delete();
        }
        e.onNext("");
        e.onComplete();
    }
}
