package com.solroto.clean.ui.main.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.sunshine.ygxj.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;

import app.clean.scan.PhoneThinPresenter;
import app.clean.scan.ViewShowAnimatorListener;
import app.mvp.BaseView;

/**
 * Phone slimming: the storage in use, the space the videos take (a walk of the storage) and then
 * the space the installed apps take; when done, the result page opens from here.
 */
public class PhoneThinActivity extends RxAppCompatActivity implements BaseView {

    public PhoneThinPresenter presenter;
    public TextView appSizeView;
    public TextView videoSizeView;
    public TextView scanFileView;
    public View resultView;
    public ObjectAnimator scanAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_thin);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        appSizeView = findViewById(R.id.tv_app_size);
        videoSizeView = findViewById(R.id.tv_video_size);
        scanFileView = findViewById(R.id.tv_scan_file);
        resultView = findViewById(R.id.btn_result);
        resultView.setOnClickListener(v -> startActivity(new Intent(this, PhoneThinResultActivity.class)));

        presenter = new PhoneThinPresenter(this);
        presenter.attachView(this);
        File root = Environment.getExternalStorageDirectory();
        long used = root.getTotalSpace() - root.getFreeSpace();
        ((TextView) findViewById(R.id.tv_used)).setText(getString(R.string.phone_thin_used,
                Formatter.formatFileSize(this, used), Formatter.formatFileSize(this, root.getTotalSpace()),
                presenter.formatPercent(used, root.getTotalSpace(), 1)));
        scanAnimator = presenter.rotateIcon(findViewById(R.id.iv_scan));
        presenter.startScan(root.getPath());
    }

    @Override
    protected void onDestroy() {
        scanAnimator.cancel();
        super.onDestroy();
    }

    // Each entry the storage walk passes, with the videos' size so far
    public void updateText(String name, long totalSize) {
        scanFileView.setText(name);
        videoSizeView.setText(Formatter.formatFileSize(this, totalSize));
    }

    // The walk is done: the apps are counted next, on the presenter's own total
    public void onComplete() {
        scanAnimator.cancel();
        scanFileView.setText("");
        presenter.totalSize = 0;
        presenter.scanInstalledApps();
        ObjectAnimator show = ObjectAnimator.ofFloat(resultView, "alpha", 0F, 1F);
        show.setDuration(300);
        show.addListener(new ViewShowAnimatorListener(presenter, resultView));
        show.start();
    }

    // Called by the presenter off the main thread, once per app
    public void updateData(int count, long totalSize, boolean last) {
        runOnUiThread(() -> appSizeView.setText(getString(R.string.phone_thin_app_size, count,
                Formatter.formatFileSize(this, totalSize))));
    }
}
