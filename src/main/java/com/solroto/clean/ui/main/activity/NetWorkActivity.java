package com.solroto.clean.ui.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.sunshine.ygxj.R;

/**
 * Network speed-up: after a short pass it records "speed_network_time", which keeps the tool from
 * being offered again for a while, and opens the result page (type 8).
 */
public class NetWorkActivity extends AppCompatActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_work);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        handler.postDelayed(this::onSpeedUpDone, 2000);
    }

    private void onSpeedUpDone() {
        getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).edit()
                .putLong("speed_network_time", System.currentTimeMillis()).apply();
        NewCleanSecurityFinishPlusActivity.Companion.start(this, 8, true);
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
