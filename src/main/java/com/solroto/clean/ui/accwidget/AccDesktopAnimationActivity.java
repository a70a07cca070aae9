package com.solroto.clean.ui.accwidget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.sunshine.ygxj.R;

import app.clean.util.CleanPrefs;
import app.clean.util.JunkInfoUtil;
import app.convert.JunkUtils;
import app.receiver.AccWidgetAnimatorListener;

/**
 * The desktop widget's speed-up: while due, it stops the running apps during a spin, then shows
 * the memory now free on AccDesktopCleanFinishActivity; otherwise it shows that page at once.
 */
public class AccDesktopAnimationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!CleanPrefs.isWidgetAccCleanDue()) {
            showFinishPage();
            finish();
            return;
        }
        setContentView(R.layout.activity_acc_desktop_animation);
        for (FirstJunkInfo info : JunkInfoUtil.queryJunk(this, 20)) {
            JunkUtils.killBackgroundApp(info.getAppPackageName(), info.getPid());
        }
        ObjectAnimator spin = ObjectAnimator.ofFloat(findViewById(R.id.iv_acc), "rotation", 0f, 720f).setDuration(1500L);
        spin.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showFinishPage();
            }
        });
        // Stores the widget clean's time and closes this screen.
        spin.addListener(new AccWidgetAnimatorListener(this));
        spin.start();
    }

    private void showFinishPage() {
        startActivity(new Intent(this, AccDesktopCleanFinishActivity.class));
    }
}
