/*
 * Refreshes one row of the account detection list when run, for example after being posted to a
 * handler. The fragment and row position are captured at construction. The refresh is skipped if
 * the fragment has no adapter yet.
 */
package app.runnable;

import com.solroto.clean.ui.accountdetection.fragment.AccountDetectionFragment;
import com.solroto.clean.ui.toolbox.adapter.AccountDetectionAdapter;

import app.util2.AppUtils;

public final class UpdateItemRunnable implements Runnable {

    public final AccountDetectionFragment fragment;
    public final long position;

    public UpdateItemRunnable(AccountDetectionFragment fragment, long position) {
        this.fragment = fragment;
        this.position = position;
    }

    public final void run() {
        AppUtils.checkNotNullParam(this.fragment, "this$0");
        AccountDetectionAdapter accountDetectionAdapter = this.fragment.getMAdapter();
        if (accountDetectionAdapter != null) {
            // Casting the long to int keeps only its low 32 bits, so positions must fit in an int;
            // position 7L, for example, refreshes item 7.
            accountDetectionAdapter.updateItemSafe((int) this.position);
        }
    }
}
