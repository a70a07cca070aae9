package app.clean.scan;

import com.solroto.clean.ui.main.activity.CleanMusicManageActivity;

import reactive.Observer2;
import reactivehandle.CancelHandle;

/**
 * Each emitted item only redraws from presenter.musicList. The string itself is ignored, as are
 * completion and errors.
 */
public class MusicManageObserver implements Observer2<String> {

    public final MusicScanTask2 presenter;

    public MusicManageObserver(MusicScanTask2 scan) {
        presenter = scan;
    }

    @Override
    public void onItem(String applicationContext) {
        ((CleanMusicManageActivity) presenter.view).updateData(presenter.musicList);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSubscribed(CancelHandle v) {
    }

}
