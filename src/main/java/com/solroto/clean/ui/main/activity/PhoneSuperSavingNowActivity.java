/*
 * Reads the stopped packages from "packages", shows their icons and grows the saving panel from
 * 120 dp to 240 dp while each icon drops and fades, 200 ms after the one before. The panel
 * animator's end opens the finish page with the package count, or with "unused" when the list is
 * empty. Back presses are ignored, so the screen stays until the panel animation ends.
 */
package com.solroto.clean.ui.main.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.solroto.clean.ui.clean.activity.SpeedUpClearActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.sunshine.ygxj.R;

import java.util.ArrayList;

import app.anim2.IconAnimUpdater;
import app.animation.ActivityAnimationUpdater;

/**
 * Power saving's saving step: the panel grows while the icons of the stopped apps drop away one
 * after another, then the finish page shows how many apps were stopped. Extra: "packages".
 */
public class PhoneSuperSavingNowActivity extends AppCompatActivity {

    /**
     * A null list is stored as a null extra; onCreate then falls back to an empty list.
     */
    public static void start(Context context, ArrayList<String> packages) {
        context.startActivity(new Intent(context, PhoneSuperSavingNowActivity.class)
                .putStringArrayListExtra("packages", packages));
    }

    /** value is how far the icon drops, in pixels; it fades on the way. */
    public static void updateIconAnimation(float value, ImageView icon, ValueAnimator animator) {
        // Uses the animator's fraction, not its value: with a drop of 160 px at fraction 0.25 the
        // icon sits 40 px down at alpha 0.75, and at 1 it is 160 px down and fully clear.
        float fraction = animator.getAnimatedFraction();
        icon.setTranslationY(value * fraction);
        icon.setAlpha(1f - fraction);
    }

    /** Animator frames give the saving panel's height in pixels. */
    public static void onSavingLayoutAnimated(PhoneSuperSavingNowActivity activity, RelativeLayout.LayoutParams params, ValueAnimator animation) {
        // The panel animator in onCreate is built with ofInt, which this cast needs.
        params.height = (Integer) animation.getAnimatedValue();
        activity.findViewById(R.id.rl_saving).setLayoutParams(params);
    }

    /**
     * Never null after onCreate, so showFinishPage can call isEmpty on it.
     */
    private ArrayList<String> packages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_super_saving_now);
        packages = getIntent().getStringArrayListExtra("packages");
        if (packages == null) {
            packages = new ArrayList<>();
        }
        // One drop animator is made below for each view returned here.
        ArrayList<ImageView> views = SpeedUpClearActivity.addIcons(this, packages);
        // Converts dp to pixels, so on a density of 2 the panel goes from 240 px to 480 px.
        float density = getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) findViewById(R.id.rl_saving).getLayoutParams();
        // 600 ms plus 200 ms per icon, so the panel outlasts every drop: with 3 icons the last
        // drop starts at 400 ms and ends at 800 ms, and the panel ends at 1200 ms.
        ValueAnimator grow = ValueAnimator.ofInt((int) (120 * density), (int) (240 * density)).setDuration(600L + views.size() * 200L);
        grow.addUpdateListener(new ActivityAnimationUpdater(this, params, 1));
        for (int i = 0; i < views.size(); i++) {
            ValueAnimator drop = ValueAnimator.ofFloat(0f, 1f).setDuration(400L);
            drop.setStartDelay(i * 200L);
            drop.addUpdateListener(new IconAnimUpdater(80 * density, views.get(i), 1));
            drop.start();
        }
        // Added before start, so the end of the panel animation is never missed.
        grow.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showFinishPage();
            }
        });
        grow.start();
    }

    private void showFinishPage() {
        // The end callback can come after the screen is already finishing; then no finish page is
        // opened.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, NewCleanFinishPlusActivity.class);
        intent.putExtra("title", getString(R.string.s2q_power_title));
        // No stopped apps sends "unused"; 4 apps send num "4" with the apps unit.
        if (packages.isEmpty()) {
            intent.putExtra("unused", true);
        } else {
            intent.putExtra("num", String.valueOf(packages.size()));
            intent.putExtra("unit", getString(R.string.s2q_apps_unit));
        }
        startActivity(intent);
        finish();
    }

    /**
     * Not calling super means a back press does not close the screen.
     */
    @Override
    public void onBackPressed() {
        // The saving runs to its end.
    }
}
