package androidx.core.widget;

import com.solroto.clean.ui.toolbox.PayEnvironmentFragment;

/**
 * A Runnable whose job is picked by kind; the target must be the type that kind casts to.
 */
public final class PayEnvironmentFinishRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public PayEnvironmentFinishRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                // The pay environment check has finished: open its finish page.
                ((PayEnvironmentFragment) target).jumpFinishPage();
                break;
            default:
                throw new IllegalStateException("no job for kind " + kind);
        }
    }
}
