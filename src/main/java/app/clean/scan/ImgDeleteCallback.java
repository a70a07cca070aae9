/*
 * Once a delete run emits, tells the image camera view which files were deleted. The emitted
 * string is ignored, and errors and completion do nothing.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class ImgDeleteCallback implements Observer<String>{
    /**
     * Passed unchanged to updateDelFileView; nothing here reads or edits it.
     */
    public final List delFiles;
    public final ImageScanner presenter;

    public ImgDeleteCallback(ImageScanner presenter, List delFiles) {
        this.presenter=presenter;
        this.delFiles=delFiles;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        ((WXImgCameraFragment) presenter.attachedView).updateDelFileView(delFiles);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
    }
}
