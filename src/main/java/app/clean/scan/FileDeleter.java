/*
 * Deletes the archive file of each AppInfoBean in the list when subscribed, then emits one empty
 * string and completes. Results of File.delete are ignored, and the presenter argument is not
 * kept.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class FileDeleter implements ObservableOnSubscribe<String> {

    public final List files;

    public FileDeleter(AppPackagePresenter presenter, List files) {
        this.files = files;
    }

    @Override
    public void subscribe(ObservableEmitter<String> e) throws Exception {
        Iterator intestFile = files.iterator();
        while(intestFile.hasNext()) {
            // Every list element must be an AppInfoBean; anything else throws ClassCastException.
            AppInfoBean appInfo = (AppInfoBean)intestFile.next();
            File f = new File(appInfo.path);
            f.delete();
        }
        ObservableEmitter<String> emitter = e;
        emitter.onNext("");
        emitter.onComplete();
    }
}
