package app.stateful;

/**
 * 刷新回调
 */
public interface RefreshCallback {
    //是否允许下拉刷新
    public boolean enableRefresh();

    //收到下拉刷新消息
    public void onRefreshViewPulled();

    //收到错误页点击消息
    public void onErrorViewClicked();
}
