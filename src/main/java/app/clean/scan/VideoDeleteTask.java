/*
 * Deletes the file behind each VideoInfoBean path in the list, then emits one empty string and
 * completes. The presenter argument is not kept.
 */
package app.clean.scan;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.solroto.clean.ui.main.bean.VideoInfoBean;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class VideoDeleteTask implements ObservableOnSubscribe<String> {
    public final List paths;

    public VideoDeleteTask(VideoManagePresenter presenter, List list) {
        this.paths=list;
    }

    @Override
    public void subscribe(ObservableEmitter<String> e) throws Exception {
        Iterator it = this.paths.iterator();

        while (it.hasNext()) {
            // The boolean returned by delete is ignored, so a file that cannot be removed still
            // leads to the same single emission.
            new File(((VideoInfoBean) it.next()).path).delete();
        }
        e.onNext("");
        e.onComplete();
    }
}
