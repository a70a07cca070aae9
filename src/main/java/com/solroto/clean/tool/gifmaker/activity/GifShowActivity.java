/*
 * Scans a fixed app cache directory on external storage, shows its size with spinners and a
 * count-up animation, and lets the user delete it. initView starts the spinners and posts
 * scheduleDelayedCheck, which calls getScanGarbageResult 800 ms later. That method runs once,
 * guarded by isFirst, and hands off to updateScanResult to measure the directory and fill in the
 * labels. The two toggles drive getSelectCacheSize and delNumber, which set the delete button from
 * a 70/30 split of the total. Pressing delete either removes the directory and opens the result
 * screen or, when nothing was found, opens the finish screen; both paths record the clean time.
 */
package com.solroto.clean.tool.gifmaker.activity;

import internal.util.CommonUtils;

import app.lifecycle.PrefsProvider;

import files.FileHelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.sunshine.ygxj.R;

import java.lang.ref.WeakReference;

import app.clean.spin.SpinAnimHelper;

import cleaner.PercentTextUpdater;

import component.ActivityComponent;

import font.FontHelper;

import app.clean.util.NumberUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 动图管理
 */

public class GifShowActivity extends BaseMvpActivity<SpinAnimHelper> {

    @BindView(R.id.tv_gabsize)
    public TextView tvGabsize;
    @BindView(R.id.tv_garbage_size)
    public TextView tvGarbageSize1;
    @BindView(R.id.tv_videos_size)
    public TextView tvGarbageSize2;
    @BindView(R.id.tv_gb)
    public TextView tvGb;
    @BindView(R.id.rel_gasize)
    public RelativeLayout relGasize;
    @BindView(R.id.rel_selects)
    public RelativeLayout relSelects;
    @BindView(R.id.iv_hua1)
    public ImageView ivHua1;
    @BindView(R.id.iv_hua3)
    public ImageView ivHua3;

    @BindView(R.id.llScannerResult)
    public LinearLayout llScannerResult;
    @BindView(R.id.line_sming)
    public LinearLayout lineSming;

    @BindView(R.id.tv_ql)
    public TextView tv_ql;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.tv_select_size)
    public TextView tvSelectSize;
    @BindView(R.id.tv_select1)
    public TextView tvSelect1;
    @BindView(R.id.tv_select2)
    public TextView tvSelect2;

    @BindView(R.id.svga_image)
    public SVGAImageView svgaImageView;
    /**
     * Unit suffix ("B", "KB", "MB" or "GB") that goes with sizeMb; updateScanResult sets both
     * together.
     */
    private String strGb;
    /**
     * Numeric part of the formatted total in the unit held by strGb, so it is not always
     * megabytes; zero means the scan found nothing and turns the delete button into a finish
     * button.
     */
    private float sizeMb;
    private String mSelected = "已选：";

    /**
     * Posts delayed messages back to this activity through a weak reference.
     */
    public WeakHandler weakActivity;
    public boolean scanGarbageOver = false;
    public boolean scanRunning;
    public boolean cleanDone;


    public ObjectAnimator roundAnim1;
    public ObjectAnimator roundAnim3;

    /**
     * Size of the cache directory in bytes, or 0 when the directory does not exist.
     */
    private long longTotalSize;
    /**
     * Read in scheduleDelayedCheck, which sends the 500 ms message only while this is 0 or less.
     */
    public long pendingCount = 0;
    /**
     * Bytes that the current toggle choice stands for, derived from longTotalSize in
     * getSelectCacheSize and shown on the delete button.
     */
    public long selectSize = 0;


    /**
     * Compared in scheduleDelayedCheck; "finishActivity" and "bigGarbageFragment" suppress the
     * delayed message there.
     */
    public String sourcePage = "d";

    /**
     * Forwards messages to the activity without keeping it alive.
     */
    public static class WeakHandler extends Handler {

        public WeakReference<GifShowActivity> activityRef;

        public WeakHandler(GifShowActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drops the message once the activity has been collected, so a delayed message that
            // arrives late does nothing.
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().WeakActivity(msg);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gif_maker;
    }

    @Override
    public void netError() {

    }

    @Override
    public void initView() {
        // Created first because scheduleDelayedCheck sends messages through it.
        weakActivity = new WeakHandler(this);

        FontHelper.applyFont(tvGabsize);
        FontHelper.applyFont(tvGb);
        lineSming.setVisibility(View.VISIBLE);

        // Starts the two rotating icons; updateScanResult later stops them with
        // setScanStatus(false).
        setScanStatus(true);
        // Posting to the decor view defers the scan schedule to a later pass of the main thread's
        // queue, after this setup has finished.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                scheduleDelayedCheck();
            }
        });


        // Both toggles start selected, so the first getSelectCacheSize call picks the whole total.
        tvSelect1.setSelected(true);
        tvSelect2.setSelected(true);

        svgaImageView.startAnimation();

    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }


    @OnClick({R.id.iv_back, R.id.tv_delete, R.id.tv_select1, R.id.tv_select2})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            GifShowActivity.this.finish();
        } else if (view.getId() == R.id.tv_delete) {
            LogUtils.d("tv_delete---000---");
            // A zero size means the scan found nothing and delNumber has relabelled the button
            // "完成", so this press only goes to the finish screen.
            if (sizeMb == 0 || sizeMb == 0.0) {

                LogUtils.d("tv_delete---111---");
                EventBus.getDefault().post(new CommonUtils());
                Intent intent = new Intent().putExtra("title", getString(R.string.tool_gif_show_clear));
                // A failure to start the finish screen is only printed; this activity still closes
                // below.
                try {
                    intent.setClass(this, NewCleanFinishPlusActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                GifShowActivity.this.finish();

            } else {

                LogUtils.d("tv_delete---222---");
                // The whole cache directory is removed whatever the two toggles say, so the result
                // screen is passed its whole size. The result of the delete is only logged.
                LogUtils.d("tv_delete---333---" + FileHelper.deleteDir(Environment.getExternalStorageDirectory() + "/Android/data/com.smile.gifmaker/cache"));
                deleteResult();
            }

            // Runs on both paths after finish() was requested; finish does not end this method, so
            // the press time is still saved under "gif_show_clean_time".
            SharedPreferences.Editor editor = getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).edit();
            editor.putLong("gif_show_clean_time", System.currentTimeMillis()).apply();
        } else if (view.getId() == R.id.tv_select1) {
            // Each toggle flips its own state, then the selected size and the button are
            // recomputed.
            tvSelect1.setSelected(!tvSelect1.isSelected());
            getSelectCacheSize();
        } else if (view.getId() == R.id.tv_select2) {
            tvSelect2.setSelected(!tvSelect2.isSelected());
            getSelectCacheSize();
        }
    }

    /**
     * Swaps both icons between the spinning and idle images. Starting asks the presenter for one
     * rotation animator per icon and keeps them, so the stop branch can cancel them; an exception
     * while starting is only printed. Stopping must follow a start, because it cancels roundAnim1
     * and roundAnim3 without a null check, then turns both icons back to 0 degrees over 10 ms. The
     * early return covers views already cleared by unbind.
     */
    public void setScanStatus(boolean scanning) {
        if (ivHua1 == null) return;
        ivHua1.setImageResource(scanning ? R.mipmap.icon_pro : R.mipmap.icon_round);
        ivHua3.setImageResource(scanning ? R.mipmap.icon_pro : R.mipmap.icon_round);
        if (scanning) {
            try {
                roundAnim1 = mPresenter.startRotation(ivHua1);
                roundAnim3 = mPresenter.startRotation(ivHua3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            roundAnim1.cancel();
            roundAnim3.cancel();
            ivHua1.animate().rotation(0).setDuration(10).start();
            ivHua3.animate().rotation(0).setDuration(10).start();
        }
    }

    /**
     * Acts only after getScanGarbageResult has set scanGarbageOver. It stops the spinners and
     * measures the directory in bytes. It formats that size, splits the text into a number and a
     * unit, and fills the labels. It then counts tvGabsize up from 0 to the number over 500 ms;
     * when that ends, the scanning layout gives way to the result layout.
     */
    @SuppressLint("SetTextI18n")
    public void updateScanResult() {
        if (!scanGarbageOver)
            return;
        setScanStatus(false);

        lineSming.setVisibility(View.VISIBLE);
        llScannerResult.setVisibility(View.GONE);
        //获取结果
        LogUtils.d("isFileExists-00---");
        if (FileHelper.isFileExists(Environment.getExternalStorageDirectory() + "/Android/data/com.smile.gifmaker/cache")) {
            LogUtils.d("isFileExists-111---");
            longTotalSize = FileHelper.getSize(Environment.getExternalStorageDirectory() + "/Android/data/com.smile.gifmaker/cache");
        } else {
            LogUtils.d("isFileExists-222---");
            longTotalSize = 0;
        }
        String strTotalSize = PrefsProvider.formatSize(longTotalSize);

        LogUtils.d("strTotalSize-00---" + strTotalSize);
        LogUtils.d("strTotalSize--222--" + longTotalSize);
        //字符串转换
        strGb = "MB";
        sizeMb = 0;
        // Drops a two-letter unit; the plain-bytes branch below redoes this with one letter. If
        // the formatted text is "12.5MB", strSize is "12.5", sizeMb 12.5 and strGb "MB"; "512B"
        // reaches the last branch and gives 512 with "B".
        String strSize = strTotalSize.substring(0, strTotalSize.length() - 2);
        if (strTotalSize.endsWith("MB")) {
            strGb = "MB";
            sizeMb = NumberUtils.parseFloat(strSize);
        } else if (strTotalSize.endsWith("GB")) {
            strGb = "GB";
            sizeMb = NumberUtils.parseFloat(strSize);
        } else if (strTotalSize.endsWith("KB")) {
            strGb = "KB";
            sizeMb = NumberUtils.parseFloat(strSize);
        } else {
            strGb = "B";
            strSize = strTotalSize.substring(0, strTotalSize.length() - 1);
            sizeMb = NumberUtils.parseFloat(strSize);
        }

        tvGb.setText(strGb);
        tvSelectSize.setText("已经选择：" + NumberUtils.format(sizeMb) + strGb);
        // Needs sizeMb and strGb from above to set selectSize and the delete button.
        getSelectCacheSize();

        // The two category figures are 70% and 30% of the total rather than separate measurements;
        // a 10 MB total reads as 7 and 3 MB.
        tvGarbageSize1.setText(mSelected + NumberUtils.format(sizeMb * 0.7) + strGb);
        tvGarbageSize2.setText(mSelected + NumberUtils.format(sizeMb * 0.3) + strGb);


        ValueAnimator scanAnimator = ValueAnimator.ofFloat(0.0F, sizeMb);
        scanAnimator.setDuration(500L);
        scanAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scanAnimator.addUpdateListener(new PercentTextUpdater(tvGabsize, 1));
        scanAnimator.start();
        // The listener is added after start() but still gets the end, because the animation
        // finishes on a later main-thread frame.
        scanAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                svgaImageView.stopAnimation(svgaImageView.getClearsAfterStop());
                lineSming.setVisibility(View.GONE);
                llScannerResult.setVisibility(View.VISIBLE);

            }
        });

    }

    /**
     * Queues getScanGarbageResult 800 ms later on a Handler bound to the calling thread's looper.
     * It then sends message 4 through weakActivity after 500 ms, unless pendingCount is positive
     * or sourcePage is one of the two names. A second call only restarts the timers, since
     * getScanGarbageResult acts once.
     */
    private void scheduleDelayedCheck() {
        scanRunning = true;
        new Handler().postDelayed(() -> getScanGarbageResult(), 800);
        long pendingNow = pendingCount;
        if (pendingNow <= 0 && !"finishActivity".equals(sourcePage) && !"bigGarbageFragment".equals(sourcePage)) {
            weakActivity.sendEmptyMessageDelayed(4, 500);
        }
    }


    /**
     * Maps the toggles to a byte count and a label: both selected gives all of longTotalSize, only
     * the first gives 70%, only the second 30%, and neither gives 0. With 1,000,000 bytes and only
     * the first selected, selectSize is (long)(1000000 * 0.7f), about 700,000, and the cast drops
     * any fraction. It then refreshes the delete button.
     */
    @SuppressLint("SetTextI18n")
    private void getSelectCacheSize() {
        if (tvSelect1.isSelected() && tvSelect2.isSelected()) {
            selectSize = longTotalSize;
            tvSelectSize.setText("已经选择：" + NumberUtils.format(sizeMb) + strGb);
        } else if (tvSelect1.isSelected() && !tvSelect2.isSelected()) {
            selectSize = (long) (longTotalSize * 0.7f);
            tvSelectSize.setText("已经选择：" + NumberUtils.format(sizeMb * 0.7) + strGb);

        } else if (!tvSelect1.isSelected() && tvSelect2.isSelected()) {
            selectSize = (long) (longTotalSize * 0.3f);
            tvSelectSize.setText("已经选择：" + NumberUtils.format(sizeMb * 0.3) + strGb);
        } else if (!tvSelect1.isSelected() && !tvSelect2.isSelected()) {
            selectSize = 0;
            tvSelectSize.setText("已经选择：0.0B");
        }
        delNumber();
    }

    /**
     * Labels the delete button with the formatted selectSize and enables it only when something is
     * selected. When the scan found nothing this is overridden: the button is enabled and reads
     * "完成", which onClick sends to the finish screen.
     */
    @SuppressLint("SetTextI18n")
    private void delNumber() {

        tvDelete.setText("清理 " + PrefsProvider.formatSize(selectSize));
        tvDelete.setBackgroundResource(selectSize != 0 ? R.drawable.delete_select_bg : R.drawable.delete_unselect_bg);
        LogUtils.d("delNumber--000---" + selectSize);
        tvDelete.setEnabled(selectSize != 0);

        if (sizeMb == 0 || sizeMb == 0.0) {
            LogUtils.d("delNumber--111---" + selectSize);
            tvDelete.setEnabled(true);
            tvDelete.setText("完成");
            tvDelete.setBackgroundResource(R.drawable.delete_select_bg);
        }

    }


    /**
     * Only message 2 has an action, running scheduleDelayedCheck again; any other code is ignored.
     */
    public void WeakActivity(Message msg) {
        switch (msg.what) {
            case 2:
                scheduleDelayedCheck();
                break;
        }
    }


    public void getScanGarbageResult() {
        // Makes the method act once, whether the 800 ms timer or invokeScanResult comes first;
        // later calls return at once.
        if (!isFirst) return;
        isFirst = false;
        scanGarbageOver = true;
        updateScanResult();
    }

    public boolean isFirst = true;


    /**
     * Starts the result screen, then closes this one so that back navigation does not return to
     * the scan page.
     */
    public void deleteResult() {
        Intent intent = new Intent(this, WechatCleanResultActivity.class);
        // Passes the amount deleted in bytes, not a count of deleted files.
        intent.putExtra("data", longTotalSize);
        intent.putExtra("title", getString(R.string.tool_gif_show_clear));
        GifShowActivity.this.startActivity(intent);
        finish();
    }

    /**
     * Static entry for outside callers to end the scan early; the isFirst guard stops the later
     * timer call from repeating it.
     */
    public static void invokeScanResult(GifShowActivity activity) {
        activity.getScanGarbageResult();
    }
}
