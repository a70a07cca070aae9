/*
 * Drives the home screen of the security centre: it builds the header, the recommendation bar, the
 * function grid and two function bars, then routes their clicks to tool screens through
 * ToolNavigator or direct activity starts. After each tool launch, LorviBexPresenter is told which
 * item was chosen. EventBus events refresh the grid and the header, whose colours and Lottie
 * animation switch between a risk look and a safe look depending on CleanPrefs.isVirusKillDue().
 * initView must run after the view exists, because every step looks up child views through
 * getView(). The header animation plays only while the fragment both has window focus and is not
 * hidden.
 */
package com.solroto.clean.ui.securitycenter;

import app.lifecycle.PrefsProvider;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.LogUtils;
import com.solroto.clean.base.BaseMvpFragment;
import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.battery.BatteryCheckActivity;
import com.solroto.clean.ui.clean.view.ObservableScrollView;
import com.solroto.clean.ui.securitycenter.view.SecurityFunctionBarView;
import com.solroto.clean.ui.securitycenter.view.LorviBexFunctionGridView;
import com.solroto.clean.ui.securitycenter.view.LorviBexHeadView;
import com.solroto.clean.ui.securitycenter.view.LorviBexRecommendBarView;
import com.solroto.clean.ui.toolbox.CameraScanActivity;
import com.solroto.clean.ui.toolbox.VirusLibraryUpdateActivity;
import com.solroto.clean.widget.CommonTitleLayout;
import com.sunshine.ygxj.R;

import java.util.Objects;

import di.InjectComponent;

import app.clean.anim.ActivityClickRouter;

import app.clean.model.ValueHolder;

import app.model2.EmptyHolder;

import app.securityview.LorviBexView;

import app.clean.util.CleanPrefs;
import app.clean.util.ToastUtil;

import app.clean.util.AppContextHolder;

import app.lorvibex.LorviBexPresenter;

import app.shortcut.ToolNavigator;

import functionbar.FunctionBarData;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 安全中心首页fragment
 */
public final class LorviBexFragment extends BaseMvpFragment<LorviBexPresenter> implements LorviBexView {
    /**
     * Empty holder object; FragmentCompanion has no members, so this constant carries no state.
     */
    public static final FragmentCompanion Companion = new FragmentCompanion(null);
    /**
     * Set by initBaseData during initView; reading it through getFunctionBarData before that
     * throws.
     */
    public FunctionBarData functionBarData;
    /**
     * Set only in onHiddenChanged and starts false, so the header animation stays paused until the
     * fragment is shown and has focus.
     */
    private boolean notHidden;
    private boolean mHasFocus;
    /**
     * True while the scroll listener last saw a nonzero second argument; only the listener in
     * initEvent writes it.
     */
    private boolean isSlide;

    @Override
    public void inject(InjectComponent injectComponent) {
        // With a null component, no presenter is created here, and the later calls on mPresenter
        // depend on it having been set elsewhere.
        if (injectComponent == null) {
            return;
        }
        mPresenter = new LorviBexPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_security_home_tab_layout;
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        CommonTitleLayout commonTitleLayout = getView().findViewById(R.id.commonTitleLayout);
        commonTitleLayout.reset();
        commonTitleLayout.setBackgroundRes(R.color.translucent);
        initBaseData();
        loadRecommendView();
        loadBarListView();
        updateHeadState();
        initEvent();
        ((ObservableScrollView) getView().findViewById(R.id.layout_scroll)).scrollTo(0, 0);
    }

    /**
     * Needs at least two entries in modelList: index 0 feeds the camera bar and index 1 the
     * battery bar; a shorter list throws IndexOutOfBoundsException.
     */
    public final void loadBarListView() {
        ((SecurityFunctionBarView) getView().findViewById(R.id.bar_camera)).setViewData(
                getFunctionBarData().modelList.get(0));
        ((SecurityFunctionBarView) getView().findViewById(R.id.bar_battery)).setViewData(
                getFunctionBarData().modelList.get(1));
        ((SecurityFunctionBarView) getView().findViewById(R.id.bar_battery)).showMark();
    }

    /**
     * Acts as a late-initialised property: if the field is still null, throwLateInit is called,
     * and if that returns, throw null raises a NullPointerException, so callers never see a null
     * value.
     */
    public final FunctionBarData getFunctionBarData() {
        if (this.functionBarData != null) {
            return this.functionBarData;
        }
        app.util2.AppUtils.throwLateInit("functionBarData");
        throw null;
    }

    public final void setFunctionBarData(FunctionBarData functionBarData) {
        this.functionBarData = functionBarData;
    }

    /**
     * Each call replaces functionBarData with a new instance; requireNonNull then fails fast with
     * a NullPointerException if inject did not create a presenter.
     */
    public final void initBaseData() {
        setFunctionBarData(new FunctionBarData());
        Objects.requireNonNull(mPresenter);
    }

    public final boolean getMHasFocus() {
        return this.mHasFocus;
    }

    public final void setMHasFocus(boolean z) {
        this.mHasFocus = z;
    }

    public final boolean getNotHidden() {
        return this.notHidden;
    }

    public final void setNotHidden(boolean z) {
        this.notHidden = z;
    }

    /**
     * Shared by the grid and the recommendation bar; the "item_rcm_" keys from the bar open the
     * same tools as their grid counterparts.
     */
    public final void functionViewClick(String str) {
        // Without an activity or a key, nothing is launched and the presenter is not notified.
        if (getActivity() == null || str == null) {
            return;
        }
        // A key matching no case launches nothing, but the presenter below still receives it.
        switch (str) {
            case "item_wifi":
            case "item_rcm_wifi":
                ToolNavigator.Launcher launcher = ToolNavigator.Companion;
                FragmentActivity activity = getActivity();
                Objects.requireNonNull(activity);
                launcher.openWifiSecurity(activity);
                break;
            case "item_auto_kill":
                toAutoKill();
                break;
            case "item_soft":
                toSoftDetection();
                break;
            case "item_pay":
            case "item_rcm_pay":
                ToolNavigator.Launcher launcher2 = ToolNavigator.Companion;
                FragmentActivity activity2 = getActivity();
                Objects.requireNonNull(activity2);
                launcher2.openPayEnvironment(activity2);
                break;
            case "item_account":
            case "item_rcm_account":
                ToolNavigator.Launcher launcher3 = ToolNavigator.Companion;
                FragmentActivity activity3 = getActivity();
                Objects.requireNonNull(activity3);
                launcher3.openAccountDetection(activity3);
                break;
            case "item_virus_update":
                ToolNavigator.Launcher launcher4 = ToolNavigator.Companion;
                Context activity4 = getActivity();
                Objects.requireNonNull(activity4);
                activity4.startActivity(new Intent(activity4, VirusLibraryUpdateActivity.class));
                break;
        }
        // Runs after the launch for every non-null key, including unknown ones.
        mPresenter.onItemSelected(str);
    }

    /**
     * Goes through the presenter's view rather than this fragment directly, and opens the camera
     * check only if that view still has an activity.
     */
    public final void onCameraBarClick() {
        mPresenter.getView();
        if (mPresenter.getView().getActivity() != null) {
            mPresenter.getView().goCameraDetectionView();
        }
    }

    /**
     * Checks whether the last battery check is at most 180000 ms (three minutes) old. If 100000 ms
     * have passed, 100000 is not greater than 180000, so showSecurityFinish(…, 109) runs. If the
     * stored value is the default 0, the gap is the whole epoch time, so BatteryCheckActivity
     * opens with an empty bundle.
     */
    public final void onBatteryBarClick() {
        ToolNavigator.Launcher launcher = ToolNavigator.Companion;
        Context activity = getActivity();
        Objects.requireNonNull(activity);
        long j = PrefsProvider.getPrefs(AppContextHolder.getContext(),
                "key_caches_files").getLong("battery_check_time", 0);
        if (System.currentTimeMillis() - j > 180000) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(activity, BatteryCheckActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            return;
        }
        launcher.showSecurityFinish(activity, 109);
    }

    public final void initEvent() {
        // This runs once per initView. onDestroyView makes the matching unregister(this) call for
        // each view teardown.
        EventBus.getDefault().register(this);
        ((LorviBexRecommendBarView) getView().findViewById(R.id.recommend_bar)).setListener(
                new LorviBexRecommendBarView.RecommendBarListener() {
                    @Override
                    public void onSelected(String str) {
                        functionViewClick(str);
                    }
                });
        ((LorviBexFunctionGridView) getView().findViewById(R.id.function_gridView)).setOnItemClickListener(
                new LorviBexFunctionGridView.OnItemClickListener() {
                    @Override
                    public void onItemClick(String str) {
                        functionViewClick(str);
                    }
                });
        ((SecurityFunctionBarView) getView().findViewById(R.id.bar_camera)).setListener(
                new SecurityFunctionBarView.FunctionBarListener() {
                    @Override
                    public void onClick(String str) {
                        onCameraBarClick();
                    }
                });
        ((SecurityFunctionBarView) getView().findViewById(R.id.bar_battery)).setListener(
                new SecurityFunctionBarView.FunctionBarListener() {
                    @Override
                    public void onClick(String str) {
                        onBatteryBarClick();
                    }
                });
        ((TextView) getView().findViewById(R.id.tv_allKillVirus)).setOnClickListener(
                new ActivityClickRouter(this, 11));
        ((ObservableScrollView) getView().findViewById(R.id.layout_scroll)).setScrollViewListener(
                new ObservableScrollView.ScrollViewListener() {
                    // isSlide becomes false only when the second argument is 0, and true for any
                    // other value.
                    @Override
                    public void onScrollChanged(int i, int i2, int i3, int i4, boolean z) {
                        if (i2 == 0) {
                            if (LorviBexFragment.this.isSlide) {
                                LorviBexFragment.this.isSlide = false;
                            }
                        } else {
                            LorviBexFragment.this.isSlide = true;
                        }
                    }

                    @Override
                    public void onScrollState(int i) {
                        LogUtils.d("onScrollState----  " + i);
                    }
                });
    }

    @Override
    public void inVisibleRecommendBarView() {
        ((LorviBexRecommendBarView) getView().findViewById(R.id.recommend_bar)).setVisibility(8);
    }

    @Override
    public void setRecommendBarViewData(LorviBexFunctionGridView.FunctionItem recommendModel) {
        LorviBexRecommendBarView recommendBarView = getView().findViewById(
                R.id.recommend_bar);
        Objects.requireNonNull(recommendBarView);
        recommendBarView.model = recommendModel;
        ((ImageView) recommendBarView.findChildView(R.id.image_icon)).setImageResource(recommendModel.iconRes);
        ((TextView) recommendBarView.findChildView(R.id.tv_title)).setText(recommendModel.title);
    }

    /**
     * Asks the presenter to refresh the recommendation bar and then reloads the grid items.
     */
    public final void loadRecommendView() {
        mPresenter.refreshRecommendBar();
        ((LorviBexFunctionGridView) getView().findViewById(R.id.function_gridView)).reload();
    }

    /**
     * Reached from the "kill all" button through onViewClick and handleAllKillClick.
     */
    public final void goAllKillVirus() {
        ToolNavigator.Launcher launcher = ToolNavigator.Companion;
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        launcher.openVirusKill(activity);
    }

    @Override
    public void goCameraDetectionView() {
        ToolNavigator.Launcher launcher = ToolNavigator.Companion;
        Context activity = getActivity();
        Objects.requireNonNull(activity);
        if (!ToolNavigator.wifiUtil.isWifiConnected(activity)) {
            ToastUtil.showText("请先连接wifi后使用", 0);
        } else if (CleanPrefs.isCameraScanDue()) {
            activity.startActivity(new Intent(activity, CameraScanActivity.class));
        } else {
            launcher.showSecurityFinish(activity, 108);
        }
    }

    @Subscribe
    public final void fromFunctionCompleteEvent(ValueHolder value) {
        if (value == null) {
            return;
        }
        switch (value.intValue) {
            case 101:
                mPresenter.onItemSelected("item_account");
                return;
            case 102:
                mPresenter.onItemSelected("item_pay");
                return;
            case 104:
                ((LorviBexFunctionGridView) getView().findViewById(R.id.function_gridView)).softCheck.refresh();
                return;
            case 105:
                mPresenter.onItemSelected("item_wifi");
                return;
            case 107:
                updateHeadState();
                return;
            default:
                return;
        }
    }

    @Subscribe
    public final void changeLifeCycleEvent(EmptyHolder emptyHolder) {
        ((LorviBexFunctionGridView) getView().findViewById(R.id.function_gridView)).reload();
        updateHeadState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a tool: the grid's marks and the head are read again.
        EventBus.getDefault().post(new EmptyHolder());
    }

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        this.notHidden = !z;
        postHeadViewLifecycle();
        if (!z) {
            getActivity();
        }
    }

    /**
     * A fragment gets no window focus callback of its own, so this takes effect only when some
     * other code calls it with the host's focus state.
     */
    public final void onWindowFocusChanged(boolean z) {
        this.mHasFocus = z;
        postHeadViewLifecycle();
    }

    /**
     * Resumes the Lottie animation only when both flags are true. For example, with focus but
     * hidden, notHidden is false, so the animation is paused. A missing head view is skipped.
     */
    public final void postHeadViewLifecycle() {
        if (this.mHasFocus && this.notHidden) {
            LorviBexHeadView lorviBexHeadView = getView().findViewById(R.id.headView);
            if (lorviBexHeadView != null) {
                ((LottieAnimationView) lorviBexHeadView.findChildView(R.id.lottie)).resumeAnimation();
            }
        } else {
            LorviBexHeadView lorviBexHeadView2 = getView().findViewById(R.id.headView);
            if (lorviBexHeadView2 != null) {
                ((LottieAnimationView) lorviBexHeadView2.findChildView(R.id.lottie)).pauseAnimation();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the register(this) call in initEvent so that the two stay balanced across view
        // recreation.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens AutomaticVirusActivity with an empty bundle, then refreshes the grid's autoKill entry
     * so its mark is redrawn right away.
     */
    public final void toAutoKill() {
        ToolNavigator.Launcher launcher = ToolNavigator.Companion;
        Context activity = getActivity();
        Objects.requireNonNull(activity);
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, AutomaticVirusActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        ((LorviBexFunctionGridView) getView().findViewById(R.id.function_gridView)).autoKill.refresh();
    }

    /**
     * Like toAutoKill: it opens the tool, then refreshes the grid's softCheck entry.
     */
    public final void toSoftDetection() {
        ToolNavigator.Launcher launcher = ToolNavigator.Companion;
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        launcher.openSoftwareCheck(activity);
        ((LorviBexFunctionGridView) getView().findViewById(R.id.function_gridView)).softCheck.refresh();
    }

    /**
     * Both branches style the title bar, the section title and the head view with one colour set.
     * The risk branch uses the risk animation and "安全等级偏低" (security level low); the safe branch
     * uses the safe animation and "全盘保护已开启" (full protection on).
     */
    public final void updateHeadState() {
        if (CleanPrefs.isVirusKillDue()) {
            CommonTitleLayout commonTitleLayout = getView().findViewById(
                    R.id.commonTitleLayout);
            commonTitleLayout.reset();
            commonTitleLayout.setBackgroundRes(R.color.color_FFFF7526);
            ((TextView) getView().findViewById(R.id.tv_security_title)).setBackgroundColor(
                    getResources().getColor(R.color.color_FFFF7526));
            LorviBexHeadView lorviBexHeadView = getView().findViewById(
                    R.id.headView);
            // The title colours above are applied even when the head view is absent; only the head
            // styling is skipped.
            if (lorviBexHeadView != null) {
                ((LottieAnimationView) lorviBexHeadView.findChildView(
                        R.id.lottie)).setImageAssetsFolder(lorviBexHeadView.riskAssetFolder);
                ((LottieAnimationView) lorviBexHeadView.findChildView(
                        R.id.lottie)).setAnimation(lorviBexHeadView.riskAnimation);
                ((LottieAnimationView) lorviBexHeadView.findChildView(R.id.lottie)).loop(true);
                ((LottieAnimationView) lorviBexHeadView.findChildView(R.id.lottie)).playAnimation();
                ((TextView) lorviBexHeadView.findChildView(
                        R.id.tv_des)).setText("安全等级偏低");
                lorviBexHeadView.setBackground(lorviBexHeadView.getResources().getDrawable(
                        R.drawable.bg_gradient_security_home_head_un_clean));
                ((TextView) lorviBexHeadView.findChildView(
                        R.id.tv_allKillVirus)).setTextColor(
                        lorviBexHeadView.getResources().getColor(R.color.color_FFFF4115));
                return;
            }
            return;
        }
        CommonTitleLayout commonTitleLayout2 = getView().findViewById(
                R.id.commonTitleLayout);
        commonTitleLayout2.reset();
        commonTitleLayout2.setBackgroundRes(R.color.color_28D0AA);
        ((TextView) getView().findViewById(R.id.tv_security_title)).setBackgroundColor(
                getResources().getColor(R.color.color_28D0AA));
        LorviBexHeadView lorviBexHeadView2 = getView().findViewById(
                R.id.headView);
        // Mirrors the risk branch with the safe asset folder, animation, gradient and text colour;
        // the animation loops and starts at once.
        if (lorviBexHeadView2 != null) {
            ((LottieAnimationView) lorviBexHeadView2.findChildView(
                    R.id.lottie)).setImageAssetsFolder(lorviBexHeadView2.safeAssetFolder);
            ((LottieAnimationView) lorviBexHeadView2.findChildView(
                    R.id.lottie)).setAnimation(lorviBexHeadView2.safeAnimation);
            ((LottieAnimationView) lorviBexHeadView2.findChildView(R.id.lottie)).loop(true);
            ((LottieAnimationView) lorviBexHeadView2.findChildView(R.id.lottie)).playAnimation();
            ((TextView) lorviBexHeadView2.findChildView(R.id.tv_des)).setText(
                    "全盘保护已开启");
            lorviBexHeadView2.setBackground(lorviBexHeadView2.getResources().getDrawable(
                    R.drawable.bg_gradient_clean_finish));
            ((TextView) lorviBexHeadView2.findChildView(R.id.tv_allKillVirus)).setTextColor(
                    lorviBexHeadView2.getResources().getColor(R.color.color_FF28D1A7));
        }
    }

    /**
     * Has no fields or methods; the constructor ignores its marker, which may be null as in
     * Companion.
     */
    public static final class FragmentCompanion {
        public FragmentCompanion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * The clicked view is not used; only the fragment's goAllKillVirus is called.
     */
    private static final void handleAllKillClick(LorviBexFragment lorviBexFragment, View view) {
        lorviBexFragment.goAllKillVirus();
    }

    /**
     * Entry point used by the click listener of the "kill all viruses" button.
     */
    public static void onViewClick(LorviBexFragment fragment, View view) {
        handleAllKillClick(fragment, view);
    }
}
