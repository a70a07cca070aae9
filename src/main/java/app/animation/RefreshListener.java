package app.animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.activity.RefreshCallback;

import ui.refresh.SwipeRefreshView;

import kotlin.jvm.functions.Function1;

import app.util2.AppUtils;

public final class RefreshListener implements RefreshCallback, SwipeRefreshLayout.OnRefreshListener {
    public final Object callback;
    public final Object owner;

    public RefreshListener(Object callback, Object owner) {
        this.callback = callback;
        this.owner = owner;
    }

    /**
     * owner must be a SwipeRefreshView. callback may be a Function1 or null, and when it is null a
     * refresh only checks the owner.
     */
    @Override
    public void onRefresh() {
        Function1 callback = (Function1) this.callback;
        SwipeRefreshView _this = (SwipeRefreshView) this.owner;
        AppUtils.checkNotNullParam(_this, "this$0");

        if (callback != null) {
            callback.invoke(_this);
        }

    }
}
