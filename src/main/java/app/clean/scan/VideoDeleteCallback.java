/*
 * Once a video delete run emits, gives the video camera view the list of files this callback was
 * built with. The string is ignored, and error and completion do nothing.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.fragment.WXVideoCameraFragment;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class VideoDeleteCallback implements Observer<String>{
    public final List delFiles;
    public final WxCameraVideoScanner presenter;

    public VideoDeleteCallback(WxCameraVideoScanner presenter, List delFiles) {
        this.presenter=presenter;
        this.delFiles=delFiles;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        ((WXVideoCameraFragment) presenter.attachedView).updateDelFileView(delFiles);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
    }
}
