package com.solroto.clean.tool.wechat.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.clean.junk.JunkScanCallback;
import app.convert.JunkUtils;
import app.dispatch.JunkScanDispatcher;
import com.solroto.clean.ui.main.widget.CleanAnimView;
import com.sunshine.ygxj.R;

/**
 * Result screen after a cache clean: the title from extra "title", and the clean animation
 * showing the freed size from extra "data", in bytes.
 */
public class WechatCleanResultActivity extends AppCompatActivity {

    public TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_clean_result);
        titleView = findViewById(R.id.tv_result_title);
        titleView.setText(getIntent().getStringExtra("title"));
        CleanAnimView cleanAnimView = findViewById(R.id.clean_anim_view);
        cleanAnimView.barColorListener = new JunkScanDispatcher(this, 0);
        cleanAnimView.animClickListener = new JunkScanCallback(this, 0);
        cleanAnimView.startAnim(JunkUtils.buildCountEntity(getIntent().getLongExtra("data", 0L)));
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
