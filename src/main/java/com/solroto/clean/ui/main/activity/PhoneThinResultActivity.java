/*
 * Builds an AppSizeLoader attached to this screen and runs its reload once on an io thread. The
 * loader reports through updateData, which moves the text updates onto the main thread.
 */
package com.solroto.clean.ui.main.activity;

import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.TextView;

import com.sunshine.ygxj.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.clean.scan.AppSizeLoader;
import app.mvp.BaseView;
import io.reactivex.schedulers.Schedulers;

/** Phone slimming's result: the number of installed apps and the space they take. */
public class PhoneThinResultActivity extends RxAppCompatActivity implements BaseView {

    public AppSizeLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_thin_result);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        loader = new AppSizeLoader(this);
        loader.attachView(this);
        // Runs reload off the main thread.
        Schedulers.io().scheduleDirect(loader::reload);
    }

    // Called by the loader off the main thread
    public void updateData(int count, long totalSize) {
        // Views may only be touched on the main thread, so both texts are set inside
        // runOnUiThread.
        runOnUiThread(() -> {
            ((TextView) findViewById(R.id.tv_app_count)).setText(getString(R.string.phone_thin_result_count, count));
            ((TextView) findViewById(R.id.tv_app_size)).setText(getString(R.string.phone_thin_result_size,
                    Formatter.formatFileSize(this, totalSize)));
        });
    }
}
