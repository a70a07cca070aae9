package app.clean.scan;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;

import java.util.List;

/**
 * On each emission, passes the stored list to the fragment held in the scanner's attachedView.
 * Errors and completion do nothing.
 */
public class FileListObserver implements Observer<String> {
    public final FileScanner fileScanner;
    public final List entities;

    public FileListObserver(FileScanner fileScanner, List list) {
        this.fileScanner= fileScanner;
        this.entities=list;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * attachedView must hold a WXVideoSaveListFragment, or the cast throws.
     */
    @Override
    public void onNext(String imei) {
        ((WXVideoSaveListFragment)this.fileScanner.attachedView).updateDelFileView(this.entities);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
