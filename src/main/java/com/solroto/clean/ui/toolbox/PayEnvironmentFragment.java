/*
 * Runs a timed payment-environment check screen. On view creation it builds a queue of Lottie
 * frame ranges, one for each payment app it finds, and plays them in turn: each segment's end
 * listener starts the next, and the last one repeats. Meanwhile a five-tick Rx interval marks the
 * five fixed PayItem rows one by one and posts follow-up runnables on the shared Handler. When the
 * interval completes, a finish runnable is posted 1600 ms later. The adapter is created lazily,
 * and onDestroyView cancels the animation, the subscription and every pending Handler callback.
 */
package com.solroto.clean.ui.toolbox;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import internal.util.CommonUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.base.SimpleFragment;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.toolbox.adapter.PayEnvironmentAdapter;
import com.sunshine.ygxj.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ui.common.DispatchClickListener;

import app.model3.AnimItem;
import app.model3.PayItem;
import app.model3.ScanState;

import util.AppChecker;

import app.runnable.UpdateItemTask;

import io.reactivex.Observer;


import io.reactivex.disposables.Disposable;

import kotlin.Lazy;

import app.convert.JunkUtils;

/**
 * 支付环境监测
 */
public final class PayEnvironmentFragment extends SimpleFragment {

    /**
     * Package name checked with AppChecker.isAppInstalled to decide whether the last frame segment
     * (76–100) is queued.
     */
    private final String PINGDUODUO_PACKAGE = "com.xunmeng.pinduoduo";

    private final String TAOBAO_PACKAGE = "com.taobao.taobao";

    /**
     * Five rows built in the constructor, all starting in ScanState.WAIT, in the order the
     * interval ticks address them (0–4).
     */
    private final List<PayItem> mPayData;

    /**
     * Segments queued in initView in a fixed order; index points at the one currently playing.
     */
    private final List<AnimItem> animList = new ArrayList<>();

    /**
     * Static entry that forwards a back tap to handleBackClick.
     */
    public static void onBackClick(PayEnvironmentFragment fragment, View v) {
        handleBackClick(fragment, v);
    }

    private static final void handleBackClick(PayEnvironmentFragment fragment, View v) {
        // The host activity is null once the fragment is detached, so the back press is skipped
        // then.
        if (fragment.mActivity != null) {
            fragment.mActivity.onBackPressed();
        }

    }

    //跳转页面
    public final void jumpFinishPage() {
        // Does nothing if the host is gone or already closing, so a late runnable cannot start the
        // result screen twice or on a dead activity.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // Stores the completion time in private preferences; apply() writes asynchronously, so the
        // activity can finish right after.
        mActivity.getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).edit()
                .putLong("save_pay_detection_time", System.currentTimeMillis()).apply();

        NewCleanSecurityFinishPlusActivity.Companion.start(mActivity, 102, true);
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    /**
     * Advanced only by the animation end listener, and never past the last queued segment.
     */
    private int index = 0;

    /**
     * Assigned in onSubscribe, then disposed on completion or in onDestroyView.
     */
    public Disposable mDisposable;

    /**
     * Created in the constructor; every delayed runnable goes through it, so a single
     * removeCallbacksAndMessages(null) cancels them all.
     */
    private final Handler mHandle;

    /**
     * 播放动画片段，播放结束后依次播放下一段
     */
    private void playAnimation(final AnimItem animItem) {
        ((LottieAnimationView) getView().findViewById(R.id.pay_animation)).setMinAndMaxFrame(animItem.start, animItem.end);
        // A repeat of 0 leaves the view's current repeat count unchanged, so only the final
        // segment, given 4, loops (five plays in all).
        if (animItem.repeat > 0) {
            ((LottieAnimationView) getView().findViewById(R.id.pay_animation)).setRepeatCount(animItem.repeat);
        }
        ((LottieAnimationView) getView().findViewById(R.id.pay_animation)).removeAllAnimatorListeners();
        ((LottieAnimationView) getView().findViewById(R.id.pay_animation)).playAnimation();

        ((AppCompatTextView) getView().findViewById(R.id.pay_animation_label)).setText(animItem.label);
        ((LottieAnimationView) getView().findViewById(R.id.pay_animation)).addAnimatorListener(
                new AnimatorListenerAdapter() {
                    // Any listener is cleared before this one is added, so exactly one chain
                    // drives the playback.
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        final int AUTO_REPEAT_COUNT = 4;

                        // Moves on only while a later segment exists. With three segments, end of
                        // 0 plays 1, end of 1 plays 2 with repeat 4, and end of 2 stops. With a
                        // single segment nothing follows.
                        if (animList.size() >= 2 && index + 1 < animList.size()) {
                            index = index + 1;
                            final AnimItem animItem1 = animList.get(index);
                            // The last segment gets repeat 4 so the animation keeps running while
                            // the row scan finishes; both branches then play it.
                            if (index == animList.size() - 1) {
                                animItem1.repeat = AUTO_REPEAT_COUNT;
                                playAnimation(animItem1);
                            }else {
                                playAnimation(animItem1);
                            }

                        }
                    }
                }
        );
    }

    /**
     * The first call creates the adapter through the synchronized lazy, and later calls return the
     * same instance.
     */
    public final PayEnvironmentAdapter getMAdapter() {
        return (PayEnvironmentAdapter) mAdapterDelegate.getValue();
    }

    private final Lazy mAdapterDelegate;

    public final Disposable getMDisposable() {
        return this.mDisposable;
    }

    public final Handler getMHandle() {
        return this.mHandle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_environment;
    }

    @Override
    public void initView() {
        getView().findViewById(R.id.back_title).setOnClickListener(new DispatchClickListener(this, 13));

        ((LottieAnimationView) getView().findViewById(R.id.pay_animation)).setImageAssetsFolder("anim/images_pay_environment");
        ((LottieAnimationView) getView().findViewById(R.id.pay_animation)).setAnimation("anim/data_pay_environment.json");


        // Frame ranges split the animation in quarters: 1–25 WeChat, 26–50 Alipay, 51–75 Taobao,
        // 76–100 Pinduoduo.
        AnimItem animItem;
        if (AppChecker.isWechatAvailable()) {
            animItem = new AnimItem("正在检测微信支付账号", 1, 25, 0);
            animList.add(animItem);
        }
        //支付宝是否安装
        Context context = mActivity;
        // Alipay is detected by whether any activity resolves its URI scheme, not by package name.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());

        boolean alipayAvailable = (componentName != null); // 是否存在支付宝
        if (alipayAvailable) {
            animItem = new AnimItem("正在检测支付宝支付账号", 26, 50, 0);
            animList.add(animItem);
        }
        if (AppChecker.isAppInstalled(TAOBAO_PACKAGE)) {

            animItem = new AnimItem("正在检测淘宝支付账号", 51, 75, 0);
            animList.add(animItem);

        }
        if (AppChecker.isAppInstalled(PINGDUODUO_PACKAGE)) {

            animItem = new AnimItem("正在检测拼多多支付账号", 76, 100, 0);
            animList.add(animItem);
        }

        // When no app is found, a generic segment (frames 26–50, repeat 4) plays without entering
        // animList, so the end listener's size check stops after it.
        if (animList.size() == 0) {

            animItem = new AnimItem("正在检测支付账号", 26, 50, 4);
            playAnimation(animItem);

        } else {

            animItem = animList.get(index);
            // A lone segment never gets advanced by the listener, so it gets the repeat here
            // instead.
            if (animList.size() == 1) {
                animItem.repeat = 4;
            }
            playAnimation(animItem);
        }

        ((RecyclerView) getView().findViewById(R.id.recycle_view)).setLayoutManager(new BanScrollLayoutManager(mActivity, false));
        ((RecyclerView) getView().findViewById(R.id.recycle_view)).setHasFixedSize(true);

        ((RecyclerView) getView().findViewById(R.id.recycle_view)).setAdapter(this.getMAdapter());

        // The rows are handed over before the interval starts, so tick 0 finds them in place.
        this.getMAdapter().setPayData(mPayData);

        // Emits 0..4, the first at once and the rest every 800 ms (last at 3200 ms), delivered on
        // the main thread because the callbacks touch views.
        Observable.intervalRange(0L, 5L, 0L, 800L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                PayEnvironmentFragment.this.setMDisposable(d);
            }

            @Override
            public void onNext(Object value) {
                // The tick value is used directly as the row position 0–4.
                long it = ((Number) value).longValue();
                PayEnvironmentFragment.this.getMAdapter().updateItemScan((int) it);
                // Each tick also schedules an UpdateItemTask for that row 800 ms later, when the
                // next tick arrives; the one for row 4 runs at about 4000 ms.
                PayEnvironmentFragment.this.getMHandle().postDelayed((Runnable) (new UpdateItemTask(PayEnvironmentFragment.this, it, 1)), 800L);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // Skips the finish step if the host is closing; otherwise the finish runnable runs
                // about 1600 ms later (near 4800 ms).
                if (PayEnvironmentFragment.this.mActivity != null && !PayEnvironmentFragment.this.mActivity.isFinishing()) {
                    PayEnvironmentFragment.this.getMHandle().postDelayed((Runnable) (new androidx.core.widget.PayEnvironmentFinishRunnable(PayEnvironmentFragment.this, 8)), 1600L);
                    PayEnvironmentFragment.this.getMDisposable().dispose();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancels only a running animation, so its end listener cannot start another segment on a
        // destroyed view.
        if (getView().findViewById(R.id.pay_animation) != null && ((LottieAnimationView) getView().findViewById(R.id.pay_animation)).isAnimating()) {
            ((LottieAnimationView) getView().findViewById(R.id.pay_animation)).cancelAnimation();
        }
        if (!this.getMDisposable().isDisposed()) {
            this.getMDisposable().dispose();
        }
        // A null token removes all callbacks, so pending UpdateItemTask and finish runnables never
        // run after the view is gone.
        this.mHandle.removeCallbacksAndMessages(null);

        super.onDestroyView();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public final int getIndex() {
        return index;

    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setMDisposable(Disposable mDisposable) {
        this.mDisposable = mDisposable;
    }

    public PayEnvironmentFragment() {
        ScanState waitState = ScanState.WAIT;
        // One row per interval tick; the list length (5) matches the interval count in initView.
        mPayData = JunkUtils.asList(new PayItem[]{new PayItem(R.mipmap.scan_waiting, "支付环境", waitState), new PayItem(R.mipmap.scan_waiting, "微信账号", waitState), new PayItem(R.mipmap.scan_waiting, "账号绑定", waitState), new PayItem(R.mipmap.scan_waiting, "绑定银行卡", waitState), new PayItem(R.mipmap.scan_waiting, "隐私信息", waitState)});
        mHandle = new Handler();
        // Defers adapter creation to the first getMAdapter call.
        mAdapterDelegate = CommonUtils.createSynchronizedLazy(AdapterFactory.INSTANCE);
    }
}
