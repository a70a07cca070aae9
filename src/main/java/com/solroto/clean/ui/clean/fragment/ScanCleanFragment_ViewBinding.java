/*
 * Connects views from an inflated layout to fields of a ScanCleanFragment, then detaches them. The
 * constructor finds each view by id in the given root and assigns it to the matching fragment
 * field. unbind() clears the reference to the fragment and sets those same fields back to null.
 */
package com.solroto.clean.ui.clean.fragment;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.widget.FuturaRoundTextView;
import com.sunshine.ygxj.R;

public class ScanCleanFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the bindings were already cleared.
   */
  public ScanCleanFragment target;

  /**
   * Runs on the UI thread. Every id must exist in source and match the declared view type, or
   * binding throws before any later field is assigned.
   */
  @UiThread
  public ScanCleanFragment_ViewBinding(ScanCleanFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when lookup or cast fails.
    target.tv_back = Utils.castView(Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back'"), R.id.tv_back, "field 'tv_back'", TextView.class);
    target.iv_clean_bg01 = Utils.castView(Utils.findRequiredView(source, R.id.iv_clean_bg01, "field 'iv_clean_bg01'"), R.id.iv_clean_bg01, "field 'iv_clean_bg01'", TextView.class);
    target.iv_clean_bg02 = Utils.castView(Utils.findRequiredView(source, R.id.iv_clean_bg02, "field 'iv_clean_bg02'"), R.id.iv_clean_bg02, "field 'iv_clean_bg02'", TextView.class);
    target.iv_clean_bg03 = Utils.castView(Utils.findRequiredView(source, R.id.iv_clean_bg03, "field 'iv_clean_bg03'"), R.id.iv_clean_bg03, "field 'iv_clean_bg03'", TextView.class);
    target.view_lottie_bottom = Utils.castView(Utils.findRequiredView(source, R.id.view_lottie_bottom, "field 'view_lottie_bottom'"), R.id.view_lottie_bottom, "field 'view_lottie_bottom'", LottieAnimationView.class);
    target.view_lottie_top = Utils.castView(Utils.findRequiredView(source, R.id.view_lottie_top, "field 'view_lottie_top'"), R.id.view_lottie_top, "field 'view_lottie_top'", LottieAnimationView.class);
    target.tv_clean_count = Utils.castView(Utils.findRequiredView(source, R.id.tv_clean_count, "field 'tv_clean_count'"), R.id.tv_clean_count, "field 'tv_clean_count'", FuturaRoundTextView.class);
    target.tv_clean_unit = Utils.castView(Utils.findRequiredView(source, R.id.tv_clean_unit, "field 'tv_clean_unit'"), R.id.tv_clean_unit, "field 'tv_clean_unit'", FuturaRoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCleanFragment target = this.target;
    // A second unbind() fails here, so each binding should be cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds the detached views once its view is
    // gone.
    target.tv_back = null;
    target.iv_clean_bg01 = null;
    target.iv_clean_bg02 = null;
    target.iv_clean_bg03 = null;
    target.view_lottie_bottom = null;
    target.view_lottie_top = null;
    target.tv_clean_count = null;
    target.tv_clean_unit = null;
  }
}
