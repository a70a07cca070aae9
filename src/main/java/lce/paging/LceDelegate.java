/*
 * Contract for the object that runs an LceView's paged list: init sets it up, the refresh,
 * error-retry and load-more entry points start loads, and onLoadDataSuccess and onLoadDataFailed
 * apply results. It also reports paging settings and exposes the adapter, current page and IPage.
 */
package lce.paging;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import page.IPage;

import app.state.DataState;
import app.state.LoadRequest;

import ui.refresh.RefreshView;

public interface LceDelegate<M> {
    boolean enableLoadMore();

    RecyclerView.Adapter<?> getAdapter();

    int getCurrentPage();

    IPage<M> getIPage();

    boolean goneLoadMoreView();

    void init(Context context);

    void loadMore(RefreshView refreshView);

    RecyclerView.ItemDecoration onCreateItemDecoration(Context context);

    RecyclerView.LayoutManager onCreateLayoutManager(Context context);

    void onErrorViewClicked();

    void onLoadDataFailed(Throwable th, LoadRequest loadRequest, RefreshView refreshView);

    void onLoadDataSuccess(DataState<List<M>> dataState, RefreshView refreshView);

    void onRefreshViewPulled();

    int pageSize();

    int pageStart();
}
