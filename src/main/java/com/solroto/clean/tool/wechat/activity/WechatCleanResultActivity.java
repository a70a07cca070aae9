package com.solroto.clean.tool.wechat.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.lifecycle.PrefsProvider;
import com.sunshine.ygxj.R;

/**
 * Result screen after a cache clean: the title from extra "title" and the freed size from extra
 * "data", in bytes.
 */
public class WechatCleanResultActivity extends AppCompatActivity {

    public TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_clean_result);
        titleView = findViewById(R.id.tv_result_title);
        titleView.setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_result_size)).setText(PrefsProvider.formatSize(getIntent().getLongExtra("data", 0L)));
        findViewById(R.id.tv_result_done).setOnClickListener(v -> onAnimClick(this));
    }

    /** Colours the status bar and the title bar alike. */
    public void showBarColor(int color) {
        getWindow().setStatusBarColor(color);
        titleView.setBackgroundColor(color);
    }

    // The done button of the clean animation: leaves the result screen
    public static void onAnimClick(WechatCleanResultActivity activity) {
        activity.finish();
    }
}
