package app.ad.callback;

import report.AdErrorReporter;
import ad.core.AdInteractionListener;
import ad.core.BaseAd;

public final class FailCallbackTask implements Runnable {
    public final BaseAd session;
    public final int errorCode;
    public final String message;

    public FailCallbackTask(BaseAd adSession, int errorCode, String message) {
        this.session = adSession;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public final void run() {
        // The session's listener is
        // checked when the task runs, so a failure with none attached is dropped.
        AdInteractionListener listener = this.session.listener;
        if (listener != null) {
            AdErrorReporter.reportError(this.errorCode, this.message, listener);
        }
    }
}
