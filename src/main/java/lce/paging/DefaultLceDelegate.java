/*
 * Drives a paged RecyclerView list for an LceView. init builds the list pieces from the view and
 * wires the load-more controller. Refresh, retry and load-more actions then build page requests
 * that the view loads, and the success and failure callbacks update the IPage and switch the
 * load-more and refresh controls. The view, adapter, layout manager, decoration, controller and
 * page sit in fields that stay null until init runs, so the getters, and the callbacks that use
 * them, throw if called earlier.
 */
package lce.paging;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import page.IPage;

import loadmore.LoadMoreController;

import app.state.DataState;
import load.ForegroundListener;
import load.ImageRequest;
import app.state.LoadRequest;
import load.PageRequest;

import ui.refresh.RefreshView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultLceDelegate<M> implements LceDelegate<M> {
    /**
     * Set only by init; code that needs a value reads it through the throwing getters below.
     */
    public RecyclerView.Adapter<?> adapter;
    public RecyclerView.ItemDecoration itemDecoration;
    public LoadMoreController iLoadMore;
    public IPage<M> iPage;
    public final LceView<M> lceView;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;

    /**
     * Fixed defaults of this delegate; the paging methods below read the matching settings from
     * lceView, not from these.
     */
    @Override
    public boolean enableLoadMore() {
        return false;
    }

    @Override
    public boolean goneLoadMoreView() {
        return false;
    }

    @Override
    public RecyclerView.ItemDecoration onCreateItemDecoration(Context context) {
        return null;
    }

    @Override
    public int pageSize() {
        return 20;
    }

    @Override
    public int pageStart() {
        return 1;
    }

    public DefaultLceDelegate(LceView<M> lceView2) {
        this.lceView = lceView2;
    }

    @Override
    public int getCurrentPage() {
        return getIPage().getCurrentPage();
    }

    @Override
    public RecyclerView.Adapter<?> getAdapter() {
        RecyclerView.Adapter<?> adapter2 = this.adapter;
        if (adapter2 != null) {
            return adapter2;
        }
        // Reached only when init has not run; throws Kotlin's UninitializedPropertyAccessException
        // naming the missing property.
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    @Override
    public void onLoadDataFailed(Throwable th, LoadRequest loadRequest, RefreshView refreshView) {
        Intrinsics.checkNotNullParameter(refreshView, "iRefresh");
        Intrinsics.checkNotNullParameter("onLoadDataFailed, loadRequest = " + loadRequest + ", error message = " + th.getMessage(), "msg");
        // A failed load-more only restores the load-more switch to the view's setting and leaves
        // refresh alone; any other failed request re-enables pull-to-refresh per the view and
        // resets the load-more controller. The request must be a PageRequest or the cast throws.
        if (((PageRequest) loadRequest).isLoadMore()) {
            ((LoadMoreController) getILoadMore()).setEnabled(this.lceView.enableLoadMore());
            return;
        }
        refreshView.setRefreshEnabled(this.lceView.enableRefresh());
        ((LoadMoreController) getILoadMore()).resetLoadMore();
    }

    @Override
    public void onLoadDataSuccess(DataState<List<M>> dataState, RefreshView refreshView) {
        Intrinsics.checkNotNullParameter(refreshView, "iRefresh");
        LoadRequest loadRequest = dataState.request;
        // A success without its request throws here, since the request's flags decide which branch
        // runs.
        Intrinsics.checkNotNull(loadRequest);
        PageRequest pageRequest = (PageRequest) loadRequest;
        Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("onLoadDataSuccess, lceRequest = ", pageRequest), "msg");
        if (pageRequest.isLoadMore()) {
            // A request flagged both load-more and refresh replaces the whole data set; a plain
            // load-more hands its items to updatePage with the request's page number.
            if (pageRequest.isRefresh()) {
                getIPage().setData(dataState.data);
            } else {
                getIPage().updatePage(dataState.data, pageRequest.getPage());
            }
            ((LoadMoreController) getILoadMore()).setEnabled(this.lceView.enableLoadMore());
            // The controller is hidden per goneLoadMoreView only when load-more is on and IPage
            // reports the last page; otherwise it keeps the enabled state set above.
            if (this.lceView.enableLoadMore() && getIPage().isLastPage(dataState)) {
                ((LoadMoreController) getILoadMore()).setGone(this.lceView.goneLoadMoreView());
                return;
            }
            return;
        }
        // Other results go to updatePage; the controller is then hidden on the last page or set
        // idle for a further load, and pull-to-refresh is restored to the view's setting.
        getIPage().updatePage(dataState.data, pageRequest.getPage());
        if (getIPage().isLastPage(dataState)) {
            ((LoadMoreController) getILoadMore()).setGone(this.lceView.goneLoadMoreView());
        } else {
            ((LoadMoreController) getILoadMore()).showLoadMoreIdle();
        }
        refreshView.setRefreshEnabled(this.lceView.enableRefresh());
    }

    @Override
    public void loadMore(RefreshView refreshView) {
        Intrinsics.checkNotNullParameter(refreshView, "iRefresh");
        // Pull-to-refresh is switched off first so a refresh can't start while this load-more is
        // running.
        refreshView.setRefreshEnabled(false);
        // Page number, size and start come from IPage here, not from the view; lceView must also
        // implement ForegroundListener or the cast below throws ClassCastException.
        ImageRequest imageRequest = new ImageRequest(getIPage().getNextPage(), getIPage().pageSize(), getIPage().pageStart(), false, false, false, 56);
        Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("onLoadMoreRequest, lceRequest = ", imageRequest), "msg");
        ((ForegroundListener) this.lceView).loadData(imageRequest);
    }

    @Override
    public void init(Context context) {
        // Order matters: every piece is fetched from the view first, the load-more controller is
        // configured next, and only then are the adapter, layout manager and optional decoration
        // attached.
        this.recyclerView = this.lceView.requireRecyclerView();
        this.layoutManager = this.lceView.onCreateLayoutManager(context);
        this.adapter = this.lceView.onCreateAdapter();
        this.itemDecoration = this.lceView.onCreateItemDecoration(context);
        this.iLoadMore = this.lceView.onCreateILoadMore();
        this.iPage = this.lceView.onCreateIPage();
        LoadMoreController iLoadMore2 = getILoadMore();
        iLoadMore2.setEnabled(this.lceView.enableLoadMore());
        // Forwards load-more events from the controller to the view
        final class OnLoadMoreListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                // The controller argument is only null-checked; the load goes through
                // lceView.onLoadMoreRequest, so the view, not this delegate, starts it.
                Intrinsics.checkNotNullParameter((LoadMoreController) obj, "it");
                DefaultLceDelegate.this.lceView.onLoadMoreRequest();
                return Unit.INSTANCE;
            }

            public OnLoadMoreListener() {
                // Arity 1 matches Function1's single argument.
                super(1);
            }
        }
        iLoadMore2.setOnLoadMoreListener(new OnLoadMoreListener());
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(getAdapter());
            RecyclerView.LayoutManager layoutManager2 = this.layoutManager;
            if (layoutManager2 != null) {
                recyclerView2.setLayoutManager(layoutManager2);
                RecyclerView.ItemDecoration itemDecoration2 = this.itemDecoration;
                // A null decoration is allowed and skipped; a null recycler view or layout manager
                // throws UninitializedPropertyAccessException instead.
                if (itemDecoration2 != null) {
                    recyclerView2.addItemDecoration(itemDecoration2);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutManager");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
        throw null;
    }

    @Override
    public IPage<M> getIPage() {
        IPage<M> iPage2 = this.iPage;
        if (iPage2 != null) {
            return iPage2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mIPage");
        throw null;
    }

    public LoadMoreController getILoadMore() {
        LoadMoreController loadMoreController = this.iLoadMore;
        if (loadMoreController != null) {
            return loadMoreController;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mILoadMore");
        throw null;
    }

    @Override
    public RecyclerView.LayoutManager onCreateLayoutManager(Context context) {
        // init does not call this; it asks lceView for the layout manager.
        return new LinearLayoutManager(context);
    }

    @Override
    public void onErrorViewClicked() {
        // Retry restarts at the view's pageStart with the view's pageSize, so tapping the error
        // view reloads from the first page rather than the page that failed.
        ImageRequest imageRequest = new ImageRequest(this.lceView.pageStart(), this.lceView.pageSize(), this.lceView.pageStart(), false, true, true, 8);
        Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("onErrorViewClicked, lceRequest = ", imageRequest), "msg");
        ((ForegroundListener) this.lceView).loadData(imageRequest);
    }

    @Override
    public void onRefreshViewPulled() {
        // Like onErrorViewClicked, a pull restarts at the view's pageStart; only the boolean flags
        // and the last argument differ.
        ImageRequest imageRequest = new ImageRequest(this.lceView.pageStart(), this.lceView.pageSize(), this.lceView.pageStart(), true, false, true, 16);
        Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("onRefreshViewPulled, lceRequest = ", imageRequest), "msg");
        ((ForegroundListener) this.lceView).loadData(imageRequest);
    }
}
