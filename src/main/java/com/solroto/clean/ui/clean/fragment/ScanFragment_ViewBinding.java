/*
 * Connects a ScanFragment's view fields to views found by ID in an inflated layout, then releases
 * them later. The constructor looks up and casts each view into the fragment's fields, and unbind
 * nulls those fields and drops the fragment; unbind may run only once per binding.
 */
package com.solroto.clean.ui.clean.fragment;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.opensource.svgaplayer.SVGAImageView;
import com.solroto.clean.widget.FuturaRoundTextView;
import com.sunshine.ygxj.R;

public class ScanFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the same fragment's fields can be cleared; null marks a binding already
   * released.
   */
  public ScanFragment target;

  /**
   * Needs a source view that already contains every listed ID. A missing ID or a view of another
   * class makes ButterKnife throw rather than leave a field null.
   */
  @UiThread
  public ScanFragment_ViewBinding(ScanFragment target, View source) {
    this.target = target;

    target.lottie_animation_view = Utils.castView(Utils.findRequiredView(source, R.id.lottie_animation_view, "field 'lottie_animation_view'"), R.id.lottie_animation_view, "field 'lottie_animation_view'", SVGAImageView.class);
    target.tv_junk_total = Utils.castView(Utils.findRequiredView(source, R.id.tv_junk_total, "field 'tv_junk_total'"), R.id.tv_junk_total, "field 'tv_junk_total'", FuturaRoundTextView.class);
    target.tv_junk_unit = Utils.castView(Utils.findRequiredView(source, R.id.tv_junk_unit, "field 'tv_junk_unit'"), R.id.tv_junk_unit, "field 'tv_junk_unit'", FuturaRoundTextView.class);
    target.tv_scanning_progress_file = Utils.castView(Utils.findRequiredView(source, R.id.tv_scanning_progress_file, "field 'tv_scanning_progress_file'"), R.id.tv_scanning_progress_file, "field 'tv_scanning_progress_file'", TextView.class);
    target.rv_content_list = Utils.castView(Utils.findRequiredView(source, R.id.rv_content_list, "field 'rv_content_list'"), R.id.rv_content_list, "field 'rv_content_list'", RecyclerView.class);
    target.tv_stop_clean = Utils.castView(Utils.findRequiredView(source, R.id.tv_stop_clean, "field 'tv_stop_clean'"), R.id.tv_stop_clean, "field 'tv_stop_clean'", TextView.class);
    target.iv_back = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  /**
   * Subclasses that override this must call super so these fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScanFragment target = this.target;
    // A second call finds target null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottie_animation_view = null;
    target.tv_junk_total = null;
    target.tv_junk_unit = null;
    target.tv_scanning_progress_file = null;
    target.rv_content_list = null;
    target.tv_stop_clean = null;
    target.iv_back = null;
  }
}
