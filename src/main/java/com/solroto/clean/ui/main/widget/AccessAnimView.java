package com.solroto.clean.ui.main.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.sunshine.ygxj.R;

import app.animation.ProgressAnimationUpdater;

/**
 * The speed-up animation laid over the speed-up screen: a looping animation in a layout that
 * grows while the clean runs, then fades out.
 */
public class AccessAnimView extends RelativeLayout {

    public View animLayout;
    public LottieAnimationView animationView;
    public Animator finishAnimator;
    /** Told when the run ends; AnimEndListener expects a PhoneCleanActivity.AccessAnimCallback. */
    public Object animListener;

    public AccessAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_access_anim, this, true);
        animLayout = findViewById(R.id.layout_access_anim);
        animationView = findViewById(R.id.view_access_lottie);
        animationView.setAnimation("anim/data_loading.json");
        finishAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(500L);
    }

    /** Grows the layout to the view's height over three seconds while the animation loops. */
    public void startAnim(Object listener) {
        animListener = listener;
        setAlpha(1f);
        animLayout.setVisibility(View.VISIBLE);
        animationView.playAnimation();
        ValueAnimator grow = ValueAnimator.ofInt(0, getHeight());
        grow.setDuration(3000L);
        grow.addUpdateListener(new ProgressAnimationUpdater(this, (LayoutParams) animLayout.getLayoutParams(), 1));
        grow.addListener(new AnimEndListener(this));
        grow.start();
    }
}
