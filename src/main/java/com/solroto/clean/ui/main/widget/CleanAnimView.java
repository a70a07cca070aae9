/*
 * Plays a full-screen clean animation in two stages. The constructor inflates the layout, looks up
 * every stage view and hooks up two click routers. startAnim then shows the first stage with the
 * count, spins its icon and fades the background colour over two seconds. When the colour
 * animation ends, AnimEndListener receives the spin set, which ends the turning and moves to the
 * second stage.
 */
package com.solroto.clean.ui.main.widget;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.sunshine.ygxj.R;

import app.activity.AnimFinishCallback;
import app.clean.anim.ActivityClickRouter;
import app.clean.anim.ControlClickRouter;
import app.clean.anim.ProgressUpdateListener;
import app.screen.AnimEndListener;
import colors.BarColorListener;

/**
 * The two-stage clean animation: a first stage with title, icon and tip, then a second stage
 * that plays the finish animation.
 */
public class CleanAnimView extends RelativeLayout {

    public interface OnAnimClickListener {
        void onClick();
    }

    /**
     * Redeclares onClick from OnAnimClickListener, so an implementation supplies one method that
     * serves both types.
     */
    public interface OnCleanClickListener extends OnAnimClickListener {
        void onClick();
    }

    public BarColorListener barColorListener;
    public OnAnimClickListener animClickListener;
    public AnimFinishCallback finishCallback;

    public RelativeLayout animContainer;
    public View firstStageLayout;
    public TextView firstStageTitle;
    public ImageView firstStageIcon;
    public TextView firstStageTip;
    public View secondStageLayout;
    public LottieAnimationView lottieView;
    public LottieAnimationView animationView;

    public CleanAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_clean_anim, this, true);
        animContainer = findViewById(R.id.layout_anim_container);
        firstStageLayout = findViewById(R.id.layout_first_stage);
        firstStageTitle = findViewById(R.id.tv_first_title);
        firstStageIcon = findViewById(R.id.iv_first_icon);
        firstStageTip = findViewById(R.id.tv_first_tip);
        secondStageLayout = findViewById(R.id.layout_second_stage);
        lottieView = findViewById(R.id.view_lottie_finish);
        animationView = findViewById(R.id.view_lottie);
        // Swallows clicks so nothing under the animation reacts.
        animContainer.setOnClickListener(new ControlClickRouter(this, 11));
        findViewById(R.id.tv_done).setOnClickListener(new ActivityClickRouter(this, 10));
    }

    /**
     * Shows the view and plays its first stage for the given count: the icon turns while the
     * background goes from red to green (telling the bar colour listener), then the second stage.
     */
    public void startAnim(CountEntity entity) {
        setVisibility(VISIBLE);
        firstStageLayout.setVisibility(VISIBLE);
        firstStageTitle.setVisibility(VISIBLE);
        firstStageIcon.setVisibility(VISIBLE);
        firstStageTip.setVisibility(VISIBLE);
        // Hidden on every start, so a view reused after a finished run shows the first stage again
        // instead of the second.
        secondStageLayout.setVisibility(GONE);
        // Size and unit are joined with no space between them: a size of 12.5 with unit MB reads
        // "12.5MB".
        firstStageTitle.setText(entity.getTotalSize() + entity.getUnit());
        ObjectAnimator turn = ObjectAnimator.ofFloat(firstStageIcon, "rotation", 0F, 360F);
        turn.setDuration(500);
        // At 500 ms a turn, the icon makes four turns during the two-second colour change. It does
        // not stop by itself, so the spin set has to be ended from outside.
        turn.setRepeatCount(ValueAnimator.INFINITE);
        // Linear timing keeps the speed constant, so one repeat runs into the next without easing
        // at each full turn.
        turn.setInterpolator(new LinearInterpolator());
        AnimatorSet spin = new AnimatorSet();
        spin.play(turn);
        spin.start();
        ValueAnimator colour = ObjectAnimator.ofInt(animContainer, "backgroundColor",
                getResources().getColor(R.color.color_FD6F46), getResources().getColor(R.color.color_FF28D1A7));
        // The evaluator blends the alpha, red, green and blue channels separately; ofInt alone
        // would step through the packed integer and pass through unrelated colours.
        colour.setEvaluator(new ArgbEvaluator());
        colour.setDuration(2000);
        colour.addUpdateListener(new ProgressUpdateListener(this, 1));
        // Ends the turning and moves to the second stage
        colour.addListener(new AnimEndListener(this, spin));
        colour.start();
    }
}
