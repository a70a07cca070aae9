/*
 * Deletes the file behind each MusciInfoBean's path, then signals once with an empty string and
 * completes.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.bean.MusciInfoBean;

import java.io.File;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class MusicDeleteTask implements ObservableOnSubscribe<String> {
    public final List musicFiles;

    /**
     * The presenter argument is not stored.
     */
    public MusicDeleteTask(MusicManagePresenter presenter, List musicFiles) {
        this.musicFiles=musicFiles;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // Every element must be a MusciInfoBean or the cast throws. The return value of delete is
        // not read, so the single signal follows the loop whatever each delete did.
        for (Object musicFile : musicFiles) {
            MusciInfoBean bean= (MusciInfoBean) musicFile;
            File file = new File(bean.path);
            file.delete();
        }
        emitter.onNext("");
        emitter.onComplete();
    }
}
