/*
 * Rx source that deletes the file of each CleanWxChildInfo in the list it was given, then emits
 * one empty string and completes.
 */
package app.wechat.clean;

import com.solroto.clean.tool.wechat.bean.CleanWxChildInfo;

import java.io.File;
import java.util.List;


import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;


public class WxFileDeleteTask implements ObservableOnSubscribe<String> {
    public final List files;

    public WxFileDeleteTask(WxFilePresenter request, List list) {
        this.files = list;
    }

    @Override
    public void subscribe(ObservableEmitter<String> e) throws Exception {
        // Other item types and null files are skipped, and a false result from delete is not
        // checked, so the stream completes even when some files remain.
        for (Object item : files) {
            if (item instanceof CleanWxChildInfo) {
                File file = ((CleanWxChildInfo) item).file;
                if (file != null) {
                    file.delete();
                }
            }
        }
        ObservableEmitter<String> emitter = e;
        emitter.onNext("");
        emitter.onComplete();
    }
}
