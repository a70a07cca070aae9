package androidx.core.widget;

import com.solroto.clean.ui.toolbox.VirusLibraryUpdateFragment;

import app.junk.JunkScanModel;
import app.junk.JunkScanPresenter;
import app.junk.ScanProgressListener;
import app.junk.ScanResultListener;

/**
 * A Runnable whose job is picked by kind; the target must be the type that kind casts to.
 */
public final class ProgressUiRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public ProgressUiRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                // The virus library update has reached 100 %: close its screen, unless it is gone.
                VirusLibraryUpdateFragment fragment = (VirusLibraryUpdateFragment) target;
                if (fragment.mActivity != null && !fragment.mActivity.isFinishing()) {
                    fragment.mActivity.finish();
                }
                break;
            }
            case 5: {
                // The junk scan found more: show the new total, unless the view is gone.
                JunkScanPresenter presenter = ((ScanResultListener) target).presenter;
                if (presenter.view != null) {
                    presenter.view.setScanningJunkTotal(presenter.totalSize);
                }
                break;
            }
            case 4: {
                // The hub's junk scan found more: show the new total, unless no fragment is attached.
                JunkScanModel model = ((ScanProgressListener) target).model;
                if (model.fragment != null) {
                    model.fragment.setScanningJunkTotal(model.totalSize);
                }
                break;
            }
            default:
                throw new IllegalStateException("no job for kind " + kind);
        }
    }
}
