/*
 * StatefulViewAnimator implements these by changing view visibility; StatefulRefreshViewImpl
 * forwards to it.
 */
package app.stateful;

/**
 * 显示状态，只定义显示类型，不包含错误页重试的点击事件以及下拉刷新
 */
public interface StatefulDisplay {

    public void showDataLoading();

    public void showDataView();

    public void showErrorView(String s);
}
