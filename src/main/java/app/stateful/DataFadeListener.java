/*
 * Animator listener for the data fade-in: at start it makes the data view visible with zero
 * offset, and at end it hides the loading view and restores its alpha and both offsets so later
 * animations start from a plain layout.
 */
package app.stateful;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class DataFadeListener extends AnimatorListenerAdapter {
	public final View dataView;
	public final View loadingView;
	
	public DataFadeListener(View data, View load) {
		super();
		dataView = data;
		loadingView = load;
	}
	
	@Override
	public void onAnimationEnd(Animator animation) {
		loadingView.setVisibility(View.GONE);
		loadingView.setAlpha(1F);
		dataView.setTranslationY(0F);
		loadingView.setTranslationY(0F);
	}
	
	@Override
	public void onAnimationStart(Animator animation) {
		dataView.setTranslationY(0F);
		loadingView.setTranslationY(0F);
		dataView.setVisibility(View.VISIBLE);
	}
}
