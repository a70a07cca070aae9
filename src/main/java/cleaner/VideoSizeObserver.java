/*
 * Observer that reports the owner's videoSize to the QQCleanHomeActivity held in
 * owner.attachedView. Each item, cast to String but otherwise unused, triggers an update with the
 * formatted and the raw byte count. An error sends the same update and then closes the loading
 * dialog.
 */
package cleaner;

import com.solroto.clean.tool.qq.activity.QQCleanHomeActivity;

import app.clean.util.FileDeleter;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class VideoSizeObserver implements Observer {


    public VideoSizeObserver(CleanFileScanner cleanFileScanner) {
        this.owner = cleanFileScanner;
    }

    public final CleanFileScanner owner;

    @Override
    public void onNext(Object o) {
        String path = (String) o;
        QQCleanHomeActivity activity = (QQCleanHomeActivity)owner.attachedView;
        activity.updateVideoSize(FileDeleter.formatSize(owner.videoSize),owner.videoSize);
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onError(Throwable e) {
        QQCleanHomeActivity activity = (QQCleanHomeActivity) owner.attachedView;
        activity.updateVideoSize(FileDeleter.formatSize(owner.videoSize), owner.videoSize);
        activity.cancelLoadingDialog();
    }

    /**
     * Completion closes the loading dialog, as an error does.
     */
    @Override
    public void onComplete() {
        ((QQCleanHomeActivity) owner.attachedView).cancelLoadingDialog();

    }
}
