/*
 * StatefulDisplay that switches among data, loading and error views by posting each change through
 * MainThreads.post. Loading is shown at once; data and error appear through AnimatorSet
 * cross-fades whose listeners restore the loading view afterwards. The three views are shared
 * fields, read when each posted action runs rather than when the show method is called.
 */
package app.stateful;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;

import app.util2.AppUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import ui.mainthread.MainThreads;

public final class StatefulViewAnimator implements StatefulDisplay {
	public View dataView;
	public View loadingView;
	public View errorView;
	
	public StatefulViewAnimator(View dataView, View loadingView, View errorView) {
		// Only dataView is checked here; the loading and error views are checked when each posted
		// action runs.
		AppUtils.checkNotNullParam(dataView, "dataView");
		this.dataView = dataView;
		this.loadingView = loadingView;
		this.errorView = errorView;
	}
	
	@Override
	public void showDataLoading() {
		MainThreads.post(new ShowLoadingAction());
	}
	
	@Override
	public void showDataView() {
		MainThreads.post(new ShowDataAction());
	}
	
	@Override
	public void showErrorView(String s) {
		MainThreads.post(new ShowErrorAction());
	}
	
	
	private final class ShowLoadingAction extends Lambda implements Function0 {
		
		ShowLoadingAction() {
			super(0);
		}
		
		@Override
		public Object invoke() {
			View load = loadingView;
			View data = dataView;
			View error = errorView;
			AppUtils.checkNotNullParam(load, "loadingView");
			AppUtils.checkNotNullParam(data, "dataView");
			AppUtils.checkNotNullParam(error, "errorView");
			// Shows loading with no animation and hides both other views immediately.
			load.setVisibility(View.VISIBLE);
			data.setVisibility(View.GONE);
			error.setVisibility(View.GONE);
			return Unit.INSTANCE;
		}
	}
	
	private final class ShowDataAction extends Lambda implements Function0 {
		
		ShowDataAction() {
			super(0);
		}
		
		@Override
		public Object invoke() {
			View load = loadingView;
			View data = dataView;
			View error = errorView;
			AppUtils.checkNotNullParam(load, "loadingView");
			AppUtils.checkNotNullParam(data, "dataView");
			AppUtils.checkNotNullParam(error, "errorView");
			//如果数据已显示，直接显示数据，不做动画
			boolean visible = data.getVisibility() == View.VISIBLE;
			if (visible) {
				load.setVisibility(View.GONE);
				error.setVisibility(View.GONE);
			} else {
				error.setVisibility(View.GONE);
				// Slide distance is 40 dp rounded up to pixels: density 2.75 gives ceil(110.0) =
				// 110, so data rises from 110 px to 0 while loading moves from 0 to -110 px.
				int h = (int) Math.ceil(Resources.getSystem().getDisplayMetrics().density * 40D);
				ObjectAnimator dataFadeIn = ObjectAnimator.ofFloat(data, View.ALPHA, new float[]{0, 1});
				ObjectAnimator dataUp = ObjectAnimator.ofFloat(data, View.TRANSLATION_Y, new float[]{h, 0});
				ObjectAnimator loadingFadeOut = ObjectAnimator.ofFloat(load, View.ALPHA, new float[]{1, 0});
				ObjectAnimator loadingDown = ObjectAnimator.ofFloat(load, View.TRANSLATION_Y, new float[]{0, -h});
				AnimatorSet set = new AnimatorSet();
				// All four animations run together over the platform's config_longAnimTime
				// duration.
				set.playTogether(dataFadeIn, dataUp, loadingFadeOut, loadingDown);
				set.setDuration(data.getContext().getResources().getInteger(android.R.integer.config_longAnimTime));
				// The listener shows data at start and resets loading when the set ends.
				set.addListener(new DataFadeListener(data, load));
				set.start();
			}
			return Unit.INSTANCE;
		}
	}
	
	private final class ShowErrorAction extends Lambda implements Function0 {
		
		ShowErrorAction() {
			super(0);
		}
		
		@Override
		public Object invoke() {
			View dataV = dataView;
			View loadV = loadingView;
			View errorV = errorView;
			AppUtils.checkNotNullParam(loadV, "loadingView");
			AppUtils.checkNotNullParam(dataV, "dataView");
			AppUtils.checkNotNullParam(errorV, "errorView");
			// Data is hidden at once; only error and loading fade.
			dataV.setVisibility(View.GONE);
			// Single-value ofFloat animates from the view's current alpha, so error goes to 1 and
			// loading to 0 from wherever they stand.
			ObjectAnimator errFadeIn = ObjectAnimator.ofFloat(errorV, View.ALPHA, 1);
			ObjectAnimator loadFadeOut = ObjectAnimator.ofFloat(loadV, View.ALPHA, 0);
			AnimatorSet set = new AnimatorSet();
			set.playTogether(errFadeIn, loadFadeOut);
			set.setDuration(dataV.getContext().getResources().getInteger(android.R.integer.config_longAnimTime));
			// ErrorFadeListener then hides loading and returns its alpha to 1 for the next
			// showDataLoading.
			set.addListener(new ErrorFadeListener(errorV, loadV));
			set.start();
			return Unit.INSTANCE;
		}
	}
}
