/*
 * Passes each observed ActionLoading to an ActionLoadingView: true shows the action indicator,
 * false hides it.
 */
package app.action;

import androidx.lifecycle.Observer;

public final class ActionLoadingObserver implements Observer {
	public final ActionLoadingView listener;
	
	public ActionLoadingObserver(ActionLoadingView listener) {
		this.listener = listener;
	}
	
	@Override
	public final void onChanged(Object obj) {
		ActionLoadingView l = listener;
		// A value of another type fails this cast; with a null listener the value is read and
		// ignored.
		ActionLoading loading = (ActionLoading) obj;
		if (loading.isLoading) {
			if (l != null) {
				l.showActionLoading();
			}
		} else {
			if (l != null) {
				l.hideActionLoading();
			}
		}
	}
}
