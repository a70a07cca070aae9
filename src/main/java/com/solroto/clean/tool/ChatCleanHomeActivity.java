package com.solroto.clean.tool;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sunshine.ygxj.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.mvp.BaseView;
import clean.ui.LoadingDialog;

/**
 * The WeChat and QQ clean homes: junk to clean and the rows of each kind of file; a row opens its
 * list over the home (or its own screen), and coming back scans again.
 */
public abstract class ChatCleanHomeActivity extends RxAppCompatActivity implements BaseView {

    public View homeView;
    public ImageView scanView;
    public ObjectAnimator scanAnimator;
    public TextView junkSizeView;
    public TextView cleanView;
    public LoadingDialog.Builder loading;

    public abstract void startScan();

    public abstract void onViewClick(View view);

    /** Shows the layout, with these views' clicks going to onViewClick; closing a list shown over the home scans again. */
    public void setUp(int layout, int... clickable) {
        setContentView(layout);
        homeView = findViewById(R.id.ll_home);
        scanView = findViewById(R.id.iv_scan);
        junkSizeView = findViewById(R.id.tv_junk_size);
        cleanView = findViewById(R.id.tv_clean);
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this::onViewClick);
        }
        loading = new LoadingDialog.Builder().create(this);
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            boolean home = getSupportFragmentManager().getBackStackEntryCount() == 0;
            homeView.setVisibility(home ? View.VISIBLE : View.GONE);
            // Back from a list: what it deleted no longer counts
            if (home) startScan();
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the voice or file list
        startScan();
    }

    public void showList(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).addToBackStack(null).commit();
    }
}
