/*
 * Host side of the paged list: it supplies the RecyclerView and the factories for adapter, layout
 * manager, decoration, load-more controller and IPage, along with paging settings, and receives
 * load-more requests and adapter data. getLceDelegate returns the delegate driving it.
 */
package lce.paging;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import page.IPage;

import loadmore.LoadMoreController;

import app.stateful.StatefulViewHost;

public interface LceView<M> extends StatefulViewHost {
    boolean enableLoadMore();

    LceDelegate<M> getLceDelegate();

    boolean goneLoadMoreView();

    RecyclerView.Adapter<?> onCreateAdapter();

    LoadMoreController onCreateILoadMore();

    IPage<M> onCreateIPage();

    RecyclerView.ItemDecoration onCreateItemDecoration(Context context);

    RecyclerView.LayoutManager onCreateLayoutManager(Context context);

    void onLoadMoreRequest();

    int pageSize();

    int pageStart();

    RecyclerView requireRecyclerView();

    void setAdapterData(List<? extends M> list);
}
