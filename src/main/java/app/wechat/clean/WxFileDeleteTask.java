package app.wechat.clean;

import com.solroto.clean.tool.wechat.bean.CleanWxChildInfo;

import java.io.File;
import java.util.List;

import app.bottomnav.swipe.ListItem;

import reactive.CleanRequest;
import reactive.DeleteTaskListener;

import operators.CleanCallbacks;

/**
 * Deletes the file behind every CleanWxChildInfo in the list, then emits exactly one empty string
 * and completes.
 */
public class WxFileDeleteTask implements DeleteTaskListener<String> {
    public final List files;

    /**
     * The request argument is not kept; only the list is used.
     */
    public WxFileDeleteTask(ImageRequest request, List list) {
        this.files = list;
    }

    @Override
    public void subscribe(CleanRequest<String> e) throws Exception {
        // Entries of other types and null files are skipped. The result of delete() is not
        // checked, so completion is emitted even if some files remain.
        for (ListItem item : (List<ListItem>) files) {
            if (item instanceof CleanWxChildInfo) {
                File file = ((CleanWxChildInfo) item).file;
                if (file != null) {
                    file.delete();
                }
            }
        }
        // This assumes the request is a CleanCallbacks.Emitter.
        CleanCallbacks.Emitter<String> emitter = (CleanCallbacks.Emitter<String>) e;
        emitter.onNext("");
        emitter.onComplete();
    }
}
