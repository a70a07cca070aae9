package com.solroto.clean.ui.clean.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.sunshine.ygxj.R;

import java.util.ArrayList;
import java.util.List;

import app.anim2.IconAnimUpdater;

/**
 * Speed-up's clearing step: the icons of the apps it stopped fly off one after another, then the
 * finish page shows the memory freed. Extras: "num" and "unit" (the memory freed) and "packages"
 * (the stopped apps).
 */
public class SpeedUpClearActivity extends AppCompatActivity {

    private static final int MAX_ICONS = 5;

    public static void start(Context context, String num, String unit, ArrayList<String> packages) {
        context.startActivity(new Intent(context, SpeedUpClearActivity.class)
                .putExtra("num", num).putExtra("unit", unit).putStringArrayListExtra("packages", packages));
    }

    /** Shows the icons of the first MAX_ICONS of the packages that are installed in the row ll_icons. */
    public static ArrayList<ImageView> addIcons(AppCompatActivity activity, List<String> packages) {
        LinearLayout icons = activity.findViewById(R.id.ll_icons);
        PackageManager pm = activity.getPackageManager();
        ArrayList<ImageView> views = new ArrayList<>();
        for (int i = 0; i < packages.size() && views.size() < MAX_ICONS; i++) {
            ImageView icon = (ImageView) activity.getLayoutInflater().inflate(R.layout.item_clear_icon, icons, false);
            try {
                icon.setImageDrawable(pm.getApplicationIcon(packages.get(i)));
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            icons.addView(icon);
            views.add(icon);
        }
        return views;
    }

    /** value is how far the icon travels up, in pixels; it fades and shrinks on the way. */
    public static void updateIconAnimation(float value, ImageView icon, ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        icon.setTranslationY(-value * fraction);
        icon.setAlpha(1f - fraction);
        icon.setScaleX(1f - fraction / 2);
        icon.setScaleY(1f - fraction / 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_up_clear);
        ArrayList<String> packages = getIntent().getStringArrayListExtra("packages");
        ArrayList<ImageView> views = addIcons(this, packages == null ? new ArrayList<>() : packages);
        float distance = getResources().getDisplayMetrics().density * 160;
        ValueAnimator last = null;
        for (int i = 0; i < views.size(); i++) {
            last = ValueAnimator.ofFloat(0f, 1f).setDuration(400L);
            last.setStartDelay(i * 200L);
            last.addUpdateListener(new IconAnimUpdater(distance, views.get(i), 0));
            last.start();
        }
        if (last == null) {
            // Nothing was stopped: a short pause before the finish page.
            last = ValueAnimator.ofFloat(0f, 1f).setDuration(600L);
            last.start();
        }
        last.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showFinishPage();
            }
        });
    }

    private void showFinishPage() {
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, NewCleanFinishPlusActivity.class);
        intent.putExtra("title", getString(R.string.tool_one_key_speed));
        intent.putExtra("num", getIntent().getStringExtra("num"));
        intent.putExtra("unit", getIntent().getStringExtra("unit"));
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The clearing runs to its end.
    }
}
