/*
 * Progress listener whose size and progress callbacks both do nothing; the presenter argument is
 * not kept.
 */
package app.clean.scan;

import app.clean.util.RxHelper;

public class EmptyProgressListener implements RxHelper.ProgressListener {
    public EmptyProgressListener(CleanAnimationPresenter presenter) {
    }

    @Override
    public void onSize(long l) {
    }

    @Override
    public void onProgress(String s) {
    }
}
