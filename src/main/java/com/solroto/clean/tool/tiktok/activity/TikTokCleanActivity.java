/*
 * Scans one fixed cache directory under external storage, shows its size with a count-up
 * animation, and lets the user pick two portions of that size before deleting the whole directory.
 * initView starts the spinning and SVGA scanning animations and then posts scheduleScanResult,
 * which calls getScanGarbageResult after 800 ms; the isFirst flag lets updateScanResult run only
 * once. updateScanResult measures the directory and splits the formatted size into a number
 * (sizeMb) and a unit (strGb). getSelectCacheSize then turns the two toggles into selectSize and
 * the delete button's state. Clicking delete either removes the directory or, when the size is
 * zero, opens a finish screen, and both paths record the clean time.
 */
package com.solroto.clean.tool.tiktok.activity;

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

import app.anim.SpinAnimator;
import app.clean.util.NumberUtils;
import font.FontHelper;
import app.util2.AppUtils;
import diagnostics.StorageUtils;
import cleaner.PercentTextUpdater;

import java.lang.ref.WeakReference;

import component.ActivityComponent;

import org.greenrobot.eventbus.EventBus;

public class TikTokCleanActivity extends BaseMvpActivity<SpinAnimator> {
    @BindView(R.id.iv_hua1)
    public ImageView ivHua1;
    @BindView(R.id.iv_hua3)
    public ImageView ivHua3;
    @BindView(R.id.line_sming)
    public LinearLayout lineSming;
    @BindView(R.id.llScannerResult)
    public LinearLayout llScannerResult;
    @BindView(R.id.svga_image)
    public SVGAImageView svgaImageView;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.tv_gabsize)
    public TextView tvGabsize;
    @BindView(R.id.tv_gb)
    public TextView tvGb;
    @BindView(R.id.tv_garbage_size)
    public TextView tvGarbageSize1;
    @BindView(R.id.tv_videos_size)
    public TextView tvGarbageSize2;
    @BindView(R.id.tv_select1)
    public TextView tvSelect1;
    @BindView(R.id.tv_select2)
    public TextView tvSelect2;
    @BindView(R.id.tv_select_size)
    public TextView tvSelectSize;
    @BindView(R.id.rel_gasize)
    public RelativeLayout relGasize;
    @BindView(R.id.rel_selects)
    public RelativeLayout relSelects;
    @BindView(R.id.tv_ql)
    public TextView tv_ql;
    public ObjectAnimator roundAnim1;
    public ObjectAnimator roundAnim3;
    public boolean scanStarted;
    /**
     * Set by getScanGarbageResult; updateScanResult returns at once until it is true.
     */
    public boolean scanGarbageOver = false;
    public String fromPage = "d";
    /**
     * One-shot guard: only the first getScanGarbageResult call gets past it, so repeated triggers
     * never rescan.
     */
    public boolean isFirst = true;
    /**
     * Bytes covered by the current toggle selection; zero disables the delete button unless the
     * scanned size is also zero.
     */
    public long selectSize = 0;
    public boolean hasLoaded;

    /**
     * Numeric part of the formatted total in whatever unit strGb holds ("KB", "MB", "GB" or "B"),
     * so it is not always megabytes.
     */
    private float sizeMb;
    private String strGb;

    private String mSelected = "已选：";
    /**
     * Raw byte size of the cache directory from the last scan, or 0 when the directory does not
     * exist.
     */
    private long longTotalSize;

    /**
     * Holds the activity only weakly, so queued messages do not keep a finished activity in
     * memory; a message that arrives after the activity is collected is dropped.
     */
    public static class WeakActivityHandler extends Handler {
        public WeakReference<TikTokCleanActivity> activityRef;

        public WeakActivityHandler(TikTokCleanActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().WeakActivity(msg);
            }
        }
    }

    public TikTokCleanActivity.WeakActivityHandler weakActivity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tik_tok;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    /**
     * Only message code 2 is handled; any other code falls through with no effect.
     */
    public void WeakActivity(Message msg) {
        switch (msg.what) {
            case 2:
                scheduleScanResult();
                break;
        }
    }

    @Override
    public void initView() {
        weakActivity = new WeakActivityHandler(this);
        FontHelper.applyFont(tvGabsize);
        FontHelper.applyFont(tvGb);
        this.lineSming.setVisibility(View.VISIBLE);
        setScanStatus(true);
        // Posting to the decor view defers scheduling to a later main-thread pass, after initView
        // has returned.
        this.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                TikTokCleanActivity.this.scheduleScanResult();
            }
        });
        // Both toggles start selected, so the first computed selection covers the whole scanned
        // size.
        this.tvSelect1.setSelected(true);
        this.tvSelect2.setSelected(true);

        this.svgaImageView.startAnimation();
    }

    private void scheduleScanResult() {
        this.scanStarted = true;
        //正常延迟扫描
        new Handler().postDelayed(() -> getScanGarbageResult(), 800);
        // With the defaults (pendingCount 0, fromPage "d") this condition holds, so code 4 is
        // queued on the weak handler after 500 ms.
        if (this.pendingCount <= 0 && !"finishActivity".equals(this.fromPage) && !"bigGarbageFragment".equals(this.fromPage)) {
            weakActivity.sendEmptyMessageDelayed(4, 500);
        }

    }

    /**
     * Passes the deleted byte count as "data" and finishes this activity, so going back does not
     * return here.
     */
    public void deleteResult() {
        final Intent intent = new Intent(this, WechatCleanResultActivity.class);
        intent.putExtra("data", longTotalSize);
        intent.putExtra("title", getString(R.string.tool_tik_tok_clear));
        this.startActivity(intent);
        this.finish();
    }

    public long pendingCount = 0;

    /**
     * Also reached through triggerScanResult, and the isFirst guard makes every call after the
     * first a no-op.
     */
    public void getScanGarbageResult() {
        if (!this.isFirst)
            return;
        this.isFirst = false;
        this.scanGarbageOver = true;
        this.updateScanResult();
    }

    @Override
    public void netError() {
    }

    @SuppressLint("SetTextI18n")
    private void getSelectCacheSize() {

        // The two toggles split the total 70/30. With longTotalSize 1000 and sizeMb 10.0, only the
        // first toggle gives selectSize 700 and shows 7.0, only the second gives 300 and 3.0, and
        // neither gives 0.
        if (this.tvSelect1.isSelected() && this.tvSelect2.isSelected()) {
            this.selectSize = longTotalSize;
            this.tvSelectSize.setText(new StringBuilder().append("已经选择：").append(NumberUtils.format(this.sizeMb)).append(this.strGb).toString());
        } else if (this.tvSelect1.isSelected() && !this.tvSelect2.isSelected()) {
            // The cast truncates toward zero, so a fractional byte count is dropped rather than
            // rounded.
            this.selectSize = (long) (longTotalSize * 0.7f);
            this.tvSelectSize.setText(new StringBuilder().append("已经选择：").append(NumberUtils.format(this.sizeMb * 0.7)).append(this.strGb).toString());
        } else if (!this.tvSelect1.isSelected() && this.tvSelect2.isSelected()) {
            this.selectSize = (long) (longTotalSize * 0.3f);
            this.tvSelectSize.setText(new StringBuilder().append("已经选择：").append(NumberUtils.format(this.sizeMb * 0.3)).append(this.strGb).toString());
        } else if (!this.tvSelect1.isSelected() && !this.tvSelect2.isSelected()) {
            this.selectSize = 0;
            this.tvSelectSize.setText("已经选择：0.0B");
        }
        // Must run after selectSize is set, because delNumber derives the button's label,
        // background and enabled state from it.
        this.delNumber();
    }

    @SuppressLint("SetTextI18n")
    private void delNumber() {
        this.tvDelete.setText(StorageUtils.startBuilder("清理 ").append(PrefsProvider.formatSize(selectSize)).toString());
        this.tvDelete.setBackgroundResource(this.selectSize != 0 ? R.drawable.delete_select_bg : R.drawable.delete_unselect_bg);
        LogUtils.d(StorageUtils.startBuilder("delNumber--000---").append(selectSize).toString());
        this.tvDelete.setEnabled(this.selectSize != 0);
        // When the scan found nothing, the button is forced on with the text "完成" so the user can
        // still leave through it. onClick then takes its zero-size branch.
        if (this.sizeMb == 0f || this.sizeMb == 0) {
            LogUtils.d(StorageUtils.startBuilder("delNumber--111---").append(selectSize).toString());
            tvDelete.setEnabled(true);
            tvDelete.setText("完成");
            tvDelete.setBackgroundResource(R.drawable.delete_select_bg);
        }
    }

    @SuppressLint("SetTextI18n")
    public void updateScanResult() {
        if (!this.scanGarbageOver) {
            return;
        }
        // Stops the ring spin here, while lineSming stays visible until the count-up animation
        // ends.
        this.setScanStatus(false);
        if (lineSming != null) {
            this.lineSming.setVisibility(View.VISIBLE);
        }
        if (llScannerResult != null) {
            this.llScannerResult.setVisibility(View.GONE);
        }

        String strTotalSize;
        // A missing directory counts as zero bytes instead of being measured.
        if (FileHelper.isFileExists(Environment.getExternalStorageDirectory() + "/Android/data/com.ss.android.ugc.aweme/cache")) {
            LogUtils.d("isFileExists-111---");
            longTotalSize = FileHelper.getDirSize(Environment.getExternalStorageDirectory() + "/Android/data/com.ss.android.ugc.aweme/cache");
        } else {
            LogUtils.d("isFileExists-222---");
            longTotalSize = 0;
        }
        strTotalSize = PrefsProvider.formatSize(longTotalSize);
        LogUtils.d("strTotalSize-00---" + strTotalSize);
        LogUtils.d(StorageUtils.startBuilder("strTotalSize--222--").append(longTotalSize).toString());
        this.strGb = "MB";
        this.sizeMb = 0;

        // Drops the last two characters on the assumption of a two-letter unit suffix; for
        // "12.5MB" this gives "12.5". The final else re-parses with only one character dropped for
        // a plain "B" suffix.
        final String selfSize = strTotalSize.substring(0, strTotalSize.length() - 2);
        if (strTotalSize.endsWith("MB")) {
            this.sizeMb = NumberUtils.parseFloat(selfSize);
            this.strGb = "MB";
        } else if (strTotalSize.endsWith("GB")) {
            this.sizeMb = NumberUtils.parseFloat(selfSize);
            this.strGb = "GB";
        } else if (strTotalSize.endsWith("KB")) {
            this.sizeMb = NumberUtils.parseFloat(selfSize);
            this.strGb = "KB";
        } else {
            this.sizeMb = NumberUtils.parseFloat(strTotalSize.substring(0, strTotalSize.length() - 1));
            this.strGb = "B";
        }
        tvGb.setText(strGb);

        this.tvSelectSize.setText(StorageUtils.startBuilder("已经选择：").append(NumberUtils.format(this.sizeMb)).append(this.strGb).toString());
        // Needs sizeMb and strGb set just above, because both selection texts are built from them.
        this.getSelectCacheSize();

        // The per-row labels always show the fixed 70% and 30% shares of the total, whatever the
        // toggle state.
        this.tvGarbageSize1.setText(new StringBuilder().append(this.mSelected).append(NumberUtils.format(this.sizeMb * 0.7)).append(strGb).toString());
        this.tvGarbageSize2.setText(new StringBuilder().append(this.mSelected).append(NumberUtils.format(this.sizeMb * 0.3)).append(strGb).toString());

        // count the big size number up from zero
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, this.sizeMb);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new PercentTextUpdater(this.tvGabsize, 1));
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // On finishing the count-up, the SVGA animation stops, the scanning layout hides
                // and the result layout shows, reversing the visibility set above.
                TikTokCleanActivity.this.svgaImageView.stopAnimation(TikTokCleanActivity.this.svgaImageView.getClearsAfterStop());
                TikTokCleanActivity.this.lineSming.setVisibility(View.GONE);
                TikTokCleanActivity.this.llScannerResult.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Returns early when ivHua1 is null, which is the case once the bindings have been cleared.
     */
    public void setScanStatus(boolean isScanning) {
        if (ivHua1 == null) {
            return;
        }
        // Scanning shows icon_pro on both rings; otherwise both show icon_round.
        this.ivHua1.setImageResource(isScanning ? R.mipmap.icon_pro : R.mipmap.icon_round);
        this.ivHua3.setImageResource(!isScanning ? R.mipmap.icon_round : R.mipmap.icon_pro);
        if (isScanning) {
            try {
                // The presenter creates and starts each rotation; the returned animators are kept
                // so the stop branch can cancel them.
                this.roundAnim1 = mPresenter.startRotation(this.ivHua1);
                this.roundAnim3 = mPresenter.startRotation(this.ivHua3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.roundAnim1.cancel();
            this.roundAnim3.cancel();
            // After cancelling, each ring turns back to 0° over 10 ms so it does not stay at the
            // angle where the spin stopped.
            this.ivHua1.animate().rotation(0).setDuration(10).start();
            this.ivHua3.animate().rotation(0).setDuration(10).start();
        }
    }

    /**
     * Receives clicks from the four bound views and switches on the clicked view's id.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select1:
                // Each toggle flips its own selected state, then the selection size and button are
                // recomputed from both toggles.
                tvSelect1.setSelected(!tvSelect1.isSelected());
                getSelectCacheSize();
                break;
            case R.id.tv_select2:
                tvSelect2.setSelected(!tvSelect2.isSelected());
                getSelectCacheSize();
                break;
            case R.id.tv_delete:
                LogUtils.d("tv_delete---000---");
                // A non-zero size deletes the whole cache directory and opens the result screen
                // with its byte count. Zero opens the finish screen instead and closes this one.
                if (sizeMb != 0f && sizeMb != 0) {
                    LogUtils.d("tv_delete---222---");
                    LogUtils.d("tv_delete---333---" + FileHelper.deleteDir(Environment.getExternalStorageDirectory() + "/Android/data/com.ss.android.ugc.aweme/cache"));
                    deleteResult();
                } else {
                    LogUtils.d("tv_delete---111---");
                    // Posts a new CommonUtils instance on the default EventBus before the finish
                    // screen opens.
                    EventBus.getDefault().post(new CommonUtils());
                    Intent intent = new Intent().putExtra("title", getString(R.string.tool_tik_tok_clear));
                        AppUtils.checkNotNullParam(intent, "intent");
                        try {
                            intent.setClass(this, NewCleanFinishPlusActivity.class);
                            startActivity(intent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    finish();
                }
                // Runs on both branches, even after finish(), and stores the current time under
                // "tik_tok_clean_time" in the "key_caches_files" preferences.
                getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).edit().putLong("tik_tok_clean_time", System.currentTimeMillis()).apply();
                break;
        }
    }

    /**
     * trigger scanner result
     */
    public static void triggerScanResult(TikTokCleanActivity activity) {
        // Goes through the isFirst guard, so it has an effect only if the delayed scan has not yet
        // run.
        activity.getScanGarbageResult();
    }
}
