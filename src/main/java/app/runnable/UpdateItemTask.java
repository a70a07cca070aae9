/*
 * Refreshes one row of the adapter belonging to either the account detection or the pay
 * environment fragment. The choice between them is fixed by kind at construction. The row position
 * is captured then too, and the update runs when the task is executed.
 */
package app.runnable;

import com.solroto.clean.base.SimpleFragment;
import com.solroto.clean.ui.accountdetection.fragment.AccountDetectionFragment;
import com.solroto.clean.ui.toolbox.PayEnvironmentFragment;
import com.solroto.clean.ui.toolbox.adapter.AccountDetectionAdapter;

import app.util2.AppUtils;

public final class UpdateItemTask implements Runnable {

    /**
     * 0 selects the account detection fragment; any other value means the fragment is a
     * PayEnvironmentFragment.
     */
    public final int kind;
    public final Object fragment;
    public final long position;

    /**
     * The fragment must be the subclass that kind implies, or the cast in run throws
     * ClassCastException.
     */
    public UpdateItemTask(SimpleFragment fragment, long position, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.position = position;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                AccountDetectionFragment accountFragment = (AccountDetectionFragment) this.fragment;

                AppUtils.checkNotNullParam(accountFragment, "this$0");
                AccountDetectionAdapter accountDetectionAdapter = accountFragment.getMAdapter();
                if (accountDetectionAdapter != null) {
                    accountDetectionAdapter.updateItemSafe((int) this.position);
                }
                break;
            default:
                PayEnvironmentFragment payEnvironmentFragment = (PayEnvironmentFragment) this.fragment;

                AppUtils.checkNotNullParam(payEnvironmentFragment, "this$0");
                // Unlike kind 0, the adapter is used here without a null test, so getMAdapter must
                // return an adapter by the time this runs. The long position is cut to int, as in
                // kind 0.
                payEnvironmentFragment.getMAdapter().updateItemSafe((int) this.position);
        }
    }
}
