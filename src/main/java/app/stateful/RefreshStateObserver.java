/*
 * Passes each observed RefreshLoading to a RefreshTarget: while loading it calls showRefreshing,
 * otherwise finishRefresh with the success flag.
 */
package app.stateful;

import androidx.lifecycle.Observer;

import ui.refresh.RefreshTarget;

public final class RefreshStateObserver implements Observer {
	public final RefreshTarget refreshListener;
	
	public RefreshStateObserver(RefreshTarget refreshListener) {
		this.refreshListener = refreshListener;
	}
	
	@Override
	public final void onChanged(Object obj) {
		RefreshTarget listener = refreshListener;
		// A non-RefreshLoading value fails this cast; a null target drops the update.
		RefreshLoading info = (RefreshLoading) obj;
		if (info.isLoading) {
			if (listener != null) {
				listener.showRefreshing();
			}
		} else {
			if (listener != null) {
				listener.finishRefresh(info.success);
			}
		}
	}
}
