/*
 * Shows a switch loaded from the notify_clean_enabled flag in the key_caches_files preferences,
 * off by default. onNotifySwitch writes each new state back under the same file and key.
 */
package com.solroto.clean.tool.notify.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.dispatch.JunkScanDispatch;

import com.suke.widget.SwitchButton;
import com.sunshine.ygxj.R;

/**
 * The notification-clean settings: one switch that turns notification cleaning on or off.
 */
public class NotifyCleanSetActivity extends AppCompatActivity {

    /**
     * Changing either string would leave earlier stored choices behind, and the switch would fall
     * back to its default of false.
     */
    public static final String PREFS = "key_caches_files";
    public static final String KEY_ENABLED = "notify_clean_enabled";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_clean_set);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        SwitchButton button = findViewById(R.id.switch_notify_clean);
        button.setChecked(getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ENABLED, false));
        button.setOnCheckedChangeListener(new JunkScanDispatch(this, 0));
    }

    /** Stores the switch state. */
    public static void onNotifySwitch(NotifyCleanSetActivity activity, SwitchButton button, boolean isChecked) {
        // apply writes in the background, so the handler returns without waiting for the disk.
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_ENABLED, isChecked).apply();
    }
}
