/*
 * A pop-up activity with close and open views. Open starts the app's own launch intent, and either
 * view then finishes the pop-up.
 */
package com.solroto.clean.ui.localpush;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sunshine.ygxj.R;

import app.clean.anim.ControlClickRouter;

/**
 * A local push shown as a pop-up: open goes into the app, close just dismisses it.
 */
public class PopPushActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_push);
        findViewById(R.id.iv_close).setOnClickListener(new ControlClickRouter(this, 6));
        findViewById(R.id.tv_open).setOnClickListener(new ControlClickRouter(this, 6));
    }

    public static void onViewClick(PopPushActivity activity, View view) {
        if (view.getId() == R.id.tv_open) {
            // The launch intent is null when the package has no launcher entry; then the pop-up
            // only closes.
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            if (intent != null) {
                activity.startActivity(intent);
            }
        }
        activity.finish();
    }
}
