/*
 * Once a music delete run emits, hands the list this callback was built with to the music manage
 * screen through presenter.activity, which must be a CleanMusicManageActivity. Errors and
 * completion are ignored.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.activity.CleanMusicManageActivity;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class MusicDeleteCallback implements Observer<String>{
    public final List delFiles;
    public final MusicManagePresenter presenter;

    public MusicDeleteCallback(MusicManagePresenter presenter, List delFiles) {
        this.presenter=presenter;
        this.delFiles=delFiles;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * The value is ignored; the screen receives the list given to the constructor.
     */
    @Override
    public void onNext(String s) {
        ((CleanMusicManageActivity) presenter.activity).updateDelFileView(delFiles);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
    }
}
