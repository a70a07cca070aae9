package app.clean.scan;

import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import source.CleanCallbacks;
import stream.CleanRequest;
import stream.DeleteTaskListener;

/**
 * Deletes the file at each bean's path, then emits one empty string and completes. The presenter
 * argument is not kept.
 */
public class FileDeleter implements DeleteTaskListener<String> {

    public final List files;

    public FileDeleter(AppPackagePresenter presenter, List files) {
        this.files = files;
    }

    @Override
    public void subscribe(CleanRequest<String> e) throws Exception {
        Iterator intestFile = files.iterator();
        while(intestFile.hasNext()) {
            // Every element of files must be an AppInfoBean, or the cast throws.
            AppInfoBean appInfo = (AppInfoBean)intestFile.next();
            File f = new File(appInfo.path);
            f.delete();
        }
        CleanCallbacks.Emitter<String> emitter = (CleanCallbacks.Emitter) e;
        emitter.onNext("");
        emitter.onComplete();
    }
}
