/*
 * Runs the scan result animation. It loads junk entries, derives a target count from them, and
 * then plays a counter and two colour fades in parallel for 600 ms. CountUpdateListener writes the
 * count into the text views, HeightOrStatusBarUpdater is called on each colour frame, and
 * CleanAnimationEndListener reacts when the counter ends. targetCount stays on the presenter after
 * the call.
 */
package app.clean.scan;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import ad.cache.DualMapStore;

import app.clean.util.JunkInfoUtil;
import app.clean.util.ProgressCalculator;

import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;

import cleaner.HeightOrStatusBarUpdater;

public class CleanAnimationPresenter extends DualMapStore {

    public final RxAppCompatActivity activity;
    public int targetCount;

    public CleanAnimationPresenter(RxAppCompatActivity rxAppCompatActivity) {
        super(2);
        activity = rxAppCompatActivity;
    }

    public void startScanAnimation(final View view, final TextView numberText, final TextView unitText, final TextView desText, final View desImg, final View container, int i, int i2) {
        //加载垃圾数据
        // Fewer than 5 results are topped up with up to 10 extra entries.
        ArrayList<FirstJunkInfo> apkInfos = JunkInfoUtil.queryApps(activity);

        // ProgressCalculator gets 5 and the number of loaded entries, and its result is both the
        // counter's end value and the last number the text views show.
        targetCount = ProgressCalculator.calculate(5, apkInfos.size());

        // Counts up from 1 to targetCount and slows down towards the end.
        ValueAnimator animator1 = ValueAnimator.ofInt(1, targetCount);
        animator1.setDuration(600);
        animator1.setInterpolator(new DecelerateInterpolator());
        animator1.addUpdateListener(new CountUpdateListener(numberText, unitText, desText));

        // desImg and view fade through the same three colours. Without ArgbEvaluator,
        // ObjectAnimator.ofInt would step the packed colour integer itself and pass through
        // unrelated colours.
        ValueAnimator animator2 = ObjectAnimator.ofInt(desImg, "backgroundColor", Color.parseColor("#FF06C581"), Color.parseColor("#FFF1D53B"), Color.parseColor("#FFFD6F46"));
        animator2.setEvaluator(new ArgbEvaluator());//Android原生的颜色渐变
        animator2.setDuration(600);
        ValueAnimator animator3 = ObjectAnimator.ofInt(view, "backgroundColor", Color.parseColor("#FF06C581"), Color.parseColor("#FFF1D53B"), Color.parseColor("#FFFD6F46"));
        animator3.setEvaluator(new ArgbEvaluator());
        animator3.setDuration(600);
        animator2.addUpdateListener(new HeightOrStatusBarUpdater(this, container, 1));
        // The end listener sits on the counter, not on the set; all three animators last 600 ms,
        // so it fires as the whole set finishes.
        animator1.addListener(new CleanAnimationEndListener(this));
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2, animator3);
        animatorSet.start();
    }

}
