package com.solroto.clean.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sunshine.ygxj.R;

import app.activity.AnimFinishCallback;
import app.clean.anim.ActivityClickRouter;
import app.clean.anim.ControlClickRouter;
import colors.BarColorListener;

/**
 * The two-stage clean animation: a first stage with title, icon and tip, then a second stage
 * that plays the finish animation.
 */
public class CleanAnimView extends RelativeLayout {

    public interface OnAnimClickListener {
        void onClick();
    }

    public interface OnCleanClickListener {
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
}
