/*
 * Deletes the file at each FileChildEntity path in the list, ignoring delete's result. It then
 * emits one empty string and completes, so an observer refreshes once after the whole batch.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class FileDeleteTask implements ObservableOnSubscribe<String> {

    public final List files;

    public FileDeleteTask(WeChatImageScanner scanner, List list) {
        files = list;
    }

    @Override
    public void subscribe(ObservableEmitter<String> e) throws Exception {
        for (Object obj : files) {
            String fPath = ((FileChildEntity) obj).path;
            new File(fPath).delete();
        }
        e.onNext("");
        e.onComplete();
    }

}
