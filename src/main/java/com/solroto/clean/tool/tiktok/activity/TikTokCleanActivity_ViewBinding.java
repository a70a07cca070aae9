/*
 * Wires TikTokCleanActivity's fields to views found by id under a source view and routes clicks on
 * four of those views to the activity's onClick. The constructor looks up each view, casts it to
 * the field's type, assigns it to the target and keeps every clickable view in a field of its own.
 * unbind nulls the target and every bound field and detaches the four listeners. It may run only
 * once per binding.
 */
package com.solroto.clean.tool.tiktok.activity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.opensource.svgaplayer.SVGAImageView;
import com.sunshine.ygxj.R;

public class TikTokCleanActivity_ViewBinding implements Unbinder {
    public TikTokCleanActivity target;
    /**
     * Kept only so unbind can detach this view's listener; the same holds for the other three view
     * fields.
     */
    public View tvDeleteView;
    public View tvSelect1View;
    public View select2View;
    public View ivBackView;

    @UiThread
    public TikTokCleanActivity_ViewBinding(TikTokCleanActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field in that error; castView checks the view's type the same way.
        target.tvGabsize = Utils.castView(Utils.findRequiredView(source, R.id.tv_gabsize, "field 'tvGabsize'"), R.id.tv_gabsize, "field 'tvGabsize'", TextView.class);
        target.tvGarbageSize1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_garbage_size, "field 'tvGarbageSize1'"), R.id.tv_garbage_size, "field 'tvGarbageSize1'", TextView.class);
        target.tvGarbageSize2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_videos_size, "field 'tvGarbageSize2'"), R.id.tv_videos_size, "field 'tvGarbageSize2'", TextView.class);
        target.tvGb = Utils.castView(Utils.findRequiredView(source, R.id.tv_gb, "field 'tvGb'"), R.id.tv_gb, "field 'tvGb'", TextView.class);
        target.relGasize = Utils.castView(Utils.findRequiredView(source, R.id.rel_gasize, "field 'relGasize'"), R.id.rel_gasize, "field 'relGasize'", RelativeLayout.class);
        target.relSelects = Utils.castView(Utils.findRequiredView(source, R.id.rel_selects, "field 'relSelects'"), R.id.rel_selects, "field 'relSelects'", RelativeLayout.class);
        target.tv_ql = Utils.castView(Utils.findRequiredView(source, R.id.tv_ql, "field 'tv_ql'"), R.id.tv_ql, "field 'tv_ql'", TextView.class);
        View view;
        // The description names both the field and the method, so an error for this id mentions
        // both uses.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before forwarding
        // the click to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSelectSize = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_size, "field 'tvSelectSize'"), R.id.tv_select_size, "field 'tvSelectSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select1, "field 'tvSelect1' and method 'onClick'");
        target.tvSelect1 = Utils.castView(view, R.id.tv_select1, "field 'tvSelect1'", TextView.class);
        tvSelect1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select2, "field 'tvSelect2' and method 'onClick'");
        target.tvSelect2 = Utils.castView(view, R.id.tv_select2, "field 'tvSelect2'", TextView.class);
        select2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivHua3 = Utils.castView(Utils.findRequiredView(source, R.id.iv_hua3, "field 'ivHua3'"), R.id.iv_hua3, "field 'ivHua3'", ImageView.class);
        target.ivHua1 = Utils.castView(Utils.findRequiredView(source, R.id.iv_hua1, "field 'ivHua1'"), R.id.iv_hua1, "field 'ivHua1'", ImageView.class);
        target.lineSming = Utils.castView(Utils.findRequiredView(source, R.id.line_sming, "field 'lineSming'"), R.id.line_sming, "field 'lineSming'", LinearLayout.class);
        target.llScannerResult = Utils.castView(Utils.findRequiredView(source, R.id.llScannerResult, "field 'llScannerResult'"), R.id.llScannerResult, "field 'llScannerResult'", LinearLayout.class);
        target.svgaImageView = Utils.castView(Utils.findRequiredView(source, R.id.svga_image, "field 'svgaImageView'"), R.id.svga_image, "field 'svgaImageView'", SVGAImageView.class);
        // The back view is bound only for its click, so no activity field is assigned for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TikTokCleanActivity locTarget = this.target;
        // A null target means unbind has already run, so a second call fails here.
        if (locTarget == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call hits the check above.
        this.target = null;
        locTarget.tvGabsize = null;
        locTarget.tvGarbageSize1 = null;
        locTarget.tvGarbageSize2 = null;
        locTarget.tvGb = null;
        locTarget.relGasize = null;
        locTarget.relSelects = null;
        locTarget.tv_ql = null;
        locTarget.tvDelete = null;
        locTarget.tvSelectSize = null;
        locTarget.tvSelect1 = null;
        locTarget.tvSelect2 = null;
        locTarget.ivHua3 = null;
        locTarget.ivHua1 = null;
        locTarget.lineSming = null;
        locTarget.llScannerResult = null;
        locTarget.svgaImageView = null;
        // Detaching each listener drops the views' references to this binding and, through target,
        // to the activity.
        tvDeleteView.setOnClickListener((View.OnClickListener) null);
        tvDeleteView = null;
        tvSelect1View.setOnClickListener((View.OnClickListener) null);
        tvSelect1View = null;
        select2View.setOnClickListener((View.OnClickListener) null);
        select2View = null;
        ivBackView.setOnClickListener((View.OnClickListener) null);
        ivBackView = null;
    }
}
