package ui.refresh;

import android.view.ViewGroup;

import core.Unit;

import functions.Consumer;

/**
 * Abstraction over a pull-to-refresh container; getView returns the layout to place in the
 * hierarchy.
 */
public interface RefreshView {
    /**
     * Sets the refresh listener.
     */
    void setOnRefreshListener(Consumer<? super RefreshView, Unit> action);

    /**
     * Sets whether the refresh should be enabled.
     */
    void setRefreshEnabled(boolean enabled);

    /**
     * Finishes the refresh.
     */
    void finishRefresh(boolean success);

    /**
     * the real view.
     */
    ViewGroup getView();

    /**
     * Shows the refreshing indicator without a user pull; finishRefresh hides it again.
     */
    void showRefreshing();
}
