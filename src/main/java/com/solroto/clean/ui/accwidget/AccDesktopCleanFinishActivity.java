/*
 * Reads the system's available memory once when the screen is created and shows it as a formatted
 * size; the value is not refreshed afterwards. Two click dispatchers are wired to the close icon
 * and the open text, and both handlers end by finishing the screen.
 */
package com.solroto.clean.ui.accwidget;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sunshine.ygxj.R;

import app.listeners.ActivityClickDispatcher;
import app.listeners.FragmentClickDispatcher;

/**
 * The result of a clean started from the desktop widget: shows the memory now free.
 */
public class AccDesktopCleanFinishActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acc_desktop_clean_finish);
        // getMemoryInfo fills this object in place; availMem is a byte count that Formatter scales
        // into a readable unit.
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        ((TextView) findViewById(R.id.tv_memory)).setText(
                getString(R.string.acc_desktop_free_memory, Formatter.formatFileSize(this, info.availMem)));
        findViewById(R.id.iv_close).setOnClickListener(new ActivityClickDispatcher(this, 2));
        findViewById(R.id.tv_open).setOnClickListener(new FragmentClickDispatcher(this, 2));
    }

    /** Close. */
    public static void handleClick(AccDesktopCleanFinishActivity activity, View view) {
        activity.finish();
    }

    /** Opens the app, then closes this screen. */
    public static void handleOtherClick(AccDesktopCleanFinishActivity activity, View view) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // A package without a launchable activity yields null; then nothing is started, but the
        // screen still closes.
        if (intent != null) {
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
