/*
 * Opens the Wi-Fi security screen and picks its fragment from the int "type" extra of the
 * launching intent. Type 105 shows the scan fragment, and any other value, including a missing
 * extra, shows the measure fragment. Like the other toolbox activities, it makes the status bar
 * transparent and adds the fragment to the shared container only on a fresh start.
 */
package com.solroto.clean.ui.toolbox;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solroto.clean.base.BaseMvpActivity;
import com.sunshine.ygxj.R;

import component.ActivityComponent;

import presenter.WifiSecurityScanPresenter;

import app.clean.util.StatusBarUtils;

/**
 * wifi 安全
 */
public final class WiFiSecurityScanActivity extends BaseMvpActivity<WifiSecurityScanPresenter> {

    /**
     * Stays -1 when the intent is missing or has no "type" extra, which selects the measure
     * fragment.
     */
    private int mType = -1;

    /**
     * commitAllowingStateLoss keeps the add from throwing if state has already been saved.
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
        activityComponent.injectWifiSecurityScanActivity(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setStatusBarTransparent(this);
        if (this.getIntent() != null) {
            this.mType = this.getIntent().getIntExtra("type", -1);
        }
        Fragment fragment;
        // Only the exact value 105 selects the scan fragment; every other value falls through to
        // the measure fragment.
        if (mType == 105) {
            //wifi 安全评估
            fragment = new WiFiSecurityScanFragment();
        } else {
            fragment = new WiFiSecurityMeasureFragment();
        }
        // The fragment is built on every create, but it is added only without saved state, so
        // recreation does not stack a second one.
        if (bundle == null) {
            this.addFragment(fragment);
        }
    }
}
