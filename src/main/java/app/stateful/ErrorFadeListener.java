/*
 * Listener for the error cross-fade: start makes the error view visible; end hides the loading
 * view and resets its alpha to 1, so a later showDataLoading shows it opaque. Each callback first
 * checks the animator with AppUtils.checkNotNullParam.
 */
package app.stateful;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.util2.AppUtils;

public final class ErrorFadeListener extends AnimatorListenerAdapter {
	public final View errorView;
	public final View loadingView;
	
	public ErrorFadeListener(View err, View load) {
		super();
		errorView = err;
		loadingView = load;
	}
	
	@Override
	public void onAnimationEnd(Animator animation) {
		AppUtils.checkNotNullParam(animation, "animation");
		super.onAnimationEnd(animation);
		loadingView.setVisibility(View.GONE);
		loadingView.setAlpha(1F);
	}
	
	@Override
	public void onAnimationStart(Animator animation) {
		AppUtils.checkNotNullParam(animation, "animation");
		super.onAnimationStart(animation);
		errorView.setVisibility(View.VISIBLE);
	}
}
