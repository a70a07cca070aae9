/*
 * Adapts a SwipeRefreshLayout to RefreshView: the constructor sets its indicator color, and the
 * other methods forward to the layout's listener, enabled state and refreshing state.
 */
package ui.refresh;

import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sunshine.ygxj.R;

import app.animation.RefreshListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SwipeRefreshView implements RefreshView {
    public final SwipeRefreshLayout layout;

    public SwipeRefreshView(SwipeRefreshLayout layout) {
        this.layout = layout;
        layout.setColorSchemeResources(
                R.color.refresh_view_scheme_color
        );
    }

    @Override
    public void setOnRefreshListener(Function1<? super RefreshView, Unit> action) {
        // RefreshListener gets both the action and this adapter, not the raw layout.
        layout.setOnRefreshListener(new RefreshListener(action, this));
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // Disabling the layout turns off the pull-to-refresh gesture.
        layout.setEnabled(enabled);
    }

    @Override
    public void finishRefresh(boolean success) {
        // Stops the spinner whatever the value of success.
        layout.setRefreshing(false);
    }

    @Override
    public ViewGroup getView() {
        return layout;
    }

    @Override
    public void showRefreshing() {
        layout.setRefreshing(true);
    }
}
