/*
 * Hosts the virus-library update fragment in the shared toolbox layout's container. It makes the
 * status bar transparent, adds the fragment only on a fresh start and swallows the back key. It
 * has no view setup or network error handling of its own; the presenter is injected through the
 * activity component.
 */
package com.solroto.clean.ui.toolbox;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.solroto.clean.base.BaseMvpActivity;
import com.sunshine.ygxj.R;

import component.ActivityComponent;

import presenter.VirusLibraryUpdatePresenter;

import app.clean.util.StatusBarUtils;

/**
 * 病毒库更新
 */
public final class VirusLibraryUpdateActivity extends BaseMvpActivity<VirusLibraryUpdatePresenter> {

    /**
     * commitAllowingStateLoss lets the add go through even after state has been saved, at the cost
     * of the transaction not being kept in that state.
     */
    private final void addFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_toolbox;
    }

    @Override
    public void initView() {
    }

    @Override
    public void netError() {
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectVirusLibraryUpdateActivity(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setStatusBarTransparent(this);
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (bundle == null) this.addFragment(new VirusLibraryUpdateFragment());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Key code 4 is KeyEvent.KEYCODE_BACK. Returning true consumes it before super sees
            // it, so the back key never closes this screen.
            case 4:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
