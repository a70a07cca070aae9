/*
 * Default StatefulRefreshView that asks its StatefulViewHost for the loading, error and refresh
 * views, stacks them in a FrameLayout around the content, and forwards display calls to a lazily
 * built StatefulViewAnimator over those views. Pulls and error taps reach the host, the latter two
 * as DataLoader reloads. initStatefulView must run before any show call, because the first show
 * builds the animator from the fields it sets.
 */
package app.stateful;

import internal.util.CommonUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util2.AppUtils;

import app.loading.CenterMode;
import app.loading.LoadingView;

import app.data.DataLoader;
import app.data.LoadMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import ui.refresh.RefreshView;
import ui.refresh.SwipeRefreshView;

/**
 * StatefulRefreshView实现
 */
public final class StatefulRefreshViewImpl implements StatefulRefreshView {
	public final StatefulViewHost host;
	public View loadingView;
	public View errorView;
	public RefreshView refreshView;
	/**
	 * Holds the StatefulDisplay; created on the first getStatefulImpl call and then reused, so it
	 * keeps the views captured at that moment.
	 */
	public final Lazy statefulImpl;
	
	public StatefulRefreshViewImpl(StatefulViewHost host) {
		this.host = host;
		statefulImpl = CommonUtils.createSynchronizedLazy(new CreateStatefulImpl());
	}
	
	public final ViewGroup.LayoutParams createLayoutParams() {
		return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
	
	public final StatefulDisplay getStatefulImpl() {
		return (StatefulDisplay) statefulImpl.getValue();
	}
	
	@Override
	public View createLoadingView(Context context) {
		LoadingView loadingView = new LoadingView(context, null, 0, 6);
		// Starts hidden; showDataLoading makes it visible.
		loadingView.setInCenter(CenterMode.CENTER_IN_SCROLL);
		loadingView.setVisibility(View.GONE);
		return loadingView;
	}
	
	@Override
	public RefreshView createRefreshView(Context context) {
		return new SwipeRefreshView(new SwipeRefreshLayout(context));
	}
	
	public StatefulDisplay createStatefulImpl() {
		// Needs initStatefulView first: a null refreshView here throws NullPointerException.
		return new StatefulViewAnimator(refreshView.getView(), loadingView, errorView);
	}
	
	@Override
	public View dataView() {
		return refreshView.getView();
	}
	
	@Override
	public View errorView() {
		return errorView;
	}
	
	@Override
	public void finishRefresh(boolean result) {
		refreshView.finishRefresh(result);
	}
	
	@Override
	public View initStatefulView(Context context, View content) {
		loadingView = host.createLoadingView(context);
		errorView = host.createErrorView(context);
		refreshView = host.createRefreshView(context);
		//依次添加content、error、loading
		FrameLayout frameLayout = new FrameLayout(context);
		ViewGroup refreshContent = refreshView.getView();
		refreshContent.addView(content);
		// Children added later draw on top, so loading covers error, which covers the refresh view
		// holding the content.
		frameLayout.addView(refreshContent, createLayoutParams());
		frameLayout.addView(errorView, createLayoutParams());
		frameLayout.addView(loadingView, createLayoutParams());
		// Uses the host's enableRefresh, not this class's, which always returns true.
		refreshView.setRefreshEnabled(host.enableRefresh());
		refreshView.setOnRefreshListener(new PullListener());
		return frameLayout;
	}
	
	@Override
	public View loadingView() {
		return loadingView;
	}
	
	@Override
	public boolean enableRefresh() {
		return true;
	}
	
	/**
	 * Requires the host to also be a DataLoader, or the cast throws ClassCastException; error taps
	 * reload with ERROR_RETRY.
	 */
	@Override
	public void onErrorViewClicked() {
		((DataLoader) host).loadData(LoadMode.ERROR_RETRY);
	}
	
	/**
	 * Same DataLoader requirement; pulls reload with PULL_REFRESH.
	 */
	@Override
	public void onRefreshViewPulled() {
		((DataLoader) host).loadData(LoadMode.PULL_REFRESH);
	}
	
	@Override
	public RefreshView refreshView() {
		return refreshView;
	}
	
	@Override
	public void showDataLoading() {
		// The first call here, or in either other show method, builds the animator.
		getStatefulImpl().showDataLoading();
	}
	
	@Override
	public void showDataView() {
		getStatefulImpl().showDataView();
	}
	
	@Override
	public void showErrorView(String errMsg) {
		getStatefulImpl().showErrorView(errMsg);
	}
	
	@Override
	public void showRefreshing() {
		refreshView.showRefreshing();
	}
	
	
	private final class CreateStatefulImpl extends Lambda implements Function0 {
		
		CreateStatefulImpl() {
			super(0);
		}
		
		@Override
		public Object invoke() {
			return createStatefulImpl();
		}
	}
	
	private final class PullListener extends Lambda implements Function1 {
		
		PullListener() {
			super(1);
		}
		
		@Override
		public Object invoke(Object it) {
			AppUtils.checkNotNullParam((RefreshView) it, "it");
			// Routes the pull to the host rather than to this class, so a host override of
			// onRefreshViewPulled takes effect.
			host.onRefreshViewPulled();
			return Unit.INSTANCE;
		}
	}
}
