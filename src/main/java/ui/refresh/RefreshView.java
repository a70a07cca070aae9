package ui.refresh;

import android.view.ViewGroup;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Abstraction over a pull-to-refresh container; getView returns the layout to place in the
 * hierarchy.
 */
public interface RefreshView {
    /**
     * Sets the refresh listener.
     */
    void setOnRefreshListener(Function1<? super RefreshView, Unit> action);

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
