/*
 * Hosts the Wi-Fi security result fragment in the shared toolbox layout's container and makes the
 * status bar transparent. The fragment is added only on a fresh start, because after recreation
 * the fragment manager brings back the existing one. Back handling stays with the default
 * behaviour. The presenter is injected through the activity component, and the page key string is
 * exposed for callers.
 */
package com.solroto.clean.ui.toolbox;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solroto.clean.base.BaseMvpActivity;
import com.sunshine.ygxj.R;

import component.ActivityComponent;

import presenter.WifiSecurityResultPresenter;

import app.clean.util.StatusBarUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WiFiSecurityResultActivity extends BaseMvpActivity<WifiSecurityResultPresenter> {

    /**
     * Companion holder with no members; its constructor takes a DefaultConstructorMarker, which
     * can be null.
     */
    public static final WiFiSecurityResultActivity.Companion Companion = new WiFiSecurityResultActivity.Companion((DefaultConstructorMarker) null);

    /**
     * String key naming this result page.
     */
    public static final String PAGE_WIFI_SECURITY_RESULT = "wifi_security_result";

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
        activityComponent.injectWifiSecurityResultActivity(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setStatusBarTransparent(this);
        // Skipped when restoring from a bundle, because the restored fragment is already there and
        // a second add would stack a duplicate.
        if (bundle == null) this.addFragment(new WifiSecurityResultFragment());
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
