/*
 * Inflates layout_notify_clean_anim into itself and keeps public references to its parts, so the
 * host activity and the animator listeners can reach them directly. NotifyCleanDetailActivity
 * wires cleanListener, barColorListener and animClickListener, then calls startAnim with a
 * CountEntity. startAnim runs only the first fade. The icon fade is handed, unstarted, to a
 * SpinAnimatorListener attached to that first fade.
 */
package com.solroto.clean.tool.notify.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.sunshine.ygxj.R;

import app.clean.anim.ActivityClickRouter;
import app.clean.anim.ControlClickRouter;
import app.clean.anim.SpinAnimatorListener;
import colors.BarColorListener;

/**
 * The notification-clean animation: circles spin in, the count runs down to zero while the
 * background turns from red to green, then the finish animation plays.
 */
public class NotityCleanAnimView extends RelativeLayout {

    public interface OnAnimClickListener {
        void onClick();
    }

    /**
     * Null until the host assigns it; NotifyCleanDetailActivity sets it in onCreate.
     */
    public NotifyCleanDetailActivity.AnimCallback cleanListener;
    public BarColorListener barColorListener;
    public OnAnimClickListener animClickListener;
    /**
     * Kept from startAnim so the count stays reachable after the method returns; null before the
     * first call.
     */
    public CountEntity countEntity;
    public AnimatorSet rotateAnimatorSet;
    public AnimatorSet scanAnimatorSet;

    public RelativeLayout animContainer;
    public View topBgLayout;
    public View sizeBgLayout;
    public ImageView innerCircleView;
    public ImageView outerCircleView;
    public ImageView cleanIconView;
    public ImageView scanIconView;
    public TextView countText;
    public TextView sizeTextView;
    public TextView unitTextView;
    public TextView tipTextView;
    public View finishLayout;
    public LottieAnimationView lottieView;
    public LottieAnimationView animationView;

    public NotityCleanAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes this RelativeLayout the parent of the inflated content, so every
        // findViewById below searches that content.
        LayoutInflater.from(context).inflate(R.layout.layout_notify_clean_anim, this, true);
        animContainer = findViewById(R.id.layout_anim_container);
        topBgLayout = findViewById(R.id.layout_top_bg);
        sizeBgLayout = findViewById(R.id.layout_size_bg);
        innerCircleView = findViewById(R.id.iv_circle_inner);
        outerCircleView = findViewById(R.id.iv_circle_outer);
        cleanIconView = findViewById(R.id.iv_clean_icon);
        scanIconView = findViewById(R.id.iv_scan);
        countText = findViewById(R.id.text_count);
        sizeTextView = findViewById(R.id.tv_size);
        unitTextView = findViewById(R.id.text_unit);
        tipTextView = findViewById(R.id.tv_tip);
        finishLayout = findViewById(R.id.layout_clean_finish);
        lottieView = findViewById(R.id.view_lottie_finish);
        animationView = findViewById(R.id.view_lottie);
        // Swallows clicks so nothing under the animation reacts.
        animContainer.setOnClickListener(new ControlClickRouter(this, 1));
        findViewById(R.id.tv_done).setOnClickListener(new ActivityClickRouter(this, 1));
    }

    /** Starts the whole animation for the given count; totalSize must be a number. */
    public void startAnim(CountEntity entity) {
        countEntity = entity;
        // The count and unit come from the same entity, for example "3" shown next to the
        // notify_clean_unit string.
        countText.setText(entity.getTotalSize());
        unitTextView.setText(entity.getUnit());
        // Built here but not started; only the listener on circlesIn holds it, and the outer
        // circle's 600 ms fade is the only animator started directly.
        ObjectAnimator iconIn = ObjectAnimator.ofFloat(cleanIconView, "alpha", 0F, 1F);
        iconIn.setDuration(400);
        ObjectAnimator circlesIn = ObjectAnimator.ofFloat(outerCircleView, "alpha", 0F, 1F);
        circlesIn.setDuration(600);
        circlesIn.addListener(new SpinAnimatorListener(this, iconIn));
        circlesIn.start();
    }
}
