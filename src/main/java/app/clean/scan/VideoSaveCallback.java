/*
 * Passes each progress value of a video save copy run to the save list view. An error and
 * completion both close the loading dialog, and an error also reports the failure.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

/**
 * Forwards copy percentages to the view. The stored disposable lets WxVideoSaveCopyTask cancel the run
 * when a copy fails.
 */
public class VideoSaveCallback implements Observer<Integer> {
    public final FileScanner presenter;

    public VideoSaveCallback(FileScanner presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.subscription = d;
    }

    @Override
    public void onNext(Integer integer) {
        ((WXVideoSaveListFragment) presenter.attachedView).copySuccess(integer);
    }

    /**
     * Failures inside a file copy are reported by the copy task itself, which then disposes, so
     * they do not come through here.
     */
    @Override
    public void onError(Throwable e) {
        ((WXVideoSaveListFragment) presenter.attachedView).cancelLoadingDialog();
        ((WXVideoSaveListFragment) presenter.attachedView).onCopyFaile();
    }

    @Override
    public void onComplete() {
        ((WXVideoSaveListFragment) presenter.attachedView).cancelLoadingDialog();
    }
}
