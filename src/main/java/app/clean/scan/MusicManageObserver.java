/*
 * On each emitted item, hands the presenter's musicList to the attached CleanMusicManageActivity.
 * The string itself is ignored, and completion, errors and subscription are not handled.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.activity.CleanMusicManageActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MusicManageObserver implements Observer<String> {

    public final MusicManagePresenter presenter;

    public MusicManageObserver(MusicManagePresenter scan) {
        presenter = scan;
    }

    @Override
    public void onNext(String applicationContext) {
        ((CleanMusicManageActivity) presenter.attachedView).updateData(presenter.musicList);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSubscribe(Disposable v) {
    }

}
