/*
 * Puts the LoadMoreController interface on top of a BaseQuickAdapter's load-more module by
 * forwarding every call to that module. The listener is wrapped in LoadMoreForwarder, which calls
 * it back with this controller. The callback can then report completion, failure or the end
 * through this controller.
 */
package app.loadmore;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.paging.LoadMoreController;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.util2.AppUtils;

/**
 * BaseQuickAdapter 加载更多控制器实现
 *
 */

public final class QuickLoadMoreController implements LoadMoreController {

    /**
     * Always non-null after construction, because the constructor checks the argument.
     */
    public BaseQuickAdapter<?, ?> adapter;

    public QuickLoadMoreController(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        AppUtils.checkNotNullParam(baseQuickAdapter, "baseQuickAdapter");
        this.adapter = baseQuickAdapter;
    }

    /**
     * 加载失败
     */
    @Override
    public void onLoadFailed() {
        adapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * 加载完成
     */
    @Override
    public void onLoadComplete() {
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    /**
     * 设置加载更多监听
     */
    @Override
    public void setLoadMoreListener(Function1<? super LoadMoreController, Unit> consumer) {
        // Each call installs a new forwarder in place of the module's previous listener. A null
        // consumer installs a listener that does nothing.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new LoadMoreForwarder(consumer,this));
    }

    /**
     * 设置是否允许加载更多
     */
    @Override
    public void setLoadMoreEnabled(boolean z) {
        // Turns the load-more trigger on or off in the adapter's module.
        adapter.getLoadMoreModule().setEnableLoadMore(z);
    }


    /**
     * 全部加载结束
     */
    @Override
    public void finishLoadMore(boolean enable) {
        adapter.getLoadMoreModule().loadMoreEnd(enable);
    }
}
