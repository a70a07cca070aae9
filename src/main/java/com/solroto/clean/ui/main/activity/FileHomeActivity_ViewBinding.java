/*
 * Binds a FileHomeActivity to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the activity. It also attaches debounced click
 * listeners to three views, and each listener forwards to the activity's onClickView. Those three
 * views are also kept in this object's own fields so unbind can detach their listeners. unbind
 * succeeds only once: it nulls the activity's view fields, and a second call throws.
 */
package com.solroto.clean.ui.main.activity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.solroto.clean.widget.CircleProgressView;
import com.sunshine.ygxj.R;

public class FileHomeActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null means the bindings were already cleared.
     */
    public FileHomeActivity target;
    /**
     * Kept only so unbind can remove this view's click listener.
     */
    public View viewCleanInstallApk;
    public View viewCleanMusic;
    public View viewCleanVideo;

    @UiThread
    public FileHomeActivity_ViewBinding(FileHomeActivity fileHomeActivity, View view) {
        this.target = fileHomeActivity;
        // findRequiredView throws if the id is absent from the layout, and castView throws if the
        // view is not the given class; the quoted text names the field in either error.
        fileHomeActivity.circleProgressView = Utils.castView(Utils.findRequiredView(view, R.id.circle_progress, "field 'circleProgressView'"), R.id.circle_progress, "field 'circleProgressView'", CircleProgressView.class);
        fileHomeActivity.tv_spaceinfos = Utils.castView(Utils.findRequiredView(view, R.id.tv_spaceinfos, "field 'tv_spaceinfos'"), R.id.tv_spaceinfos, "field 'tv_spaceinfos'", TextView.class);
        fileHomeActivity.tv_percent_num = Utils.castView(Utils.findRequiredView(view, R.id.tv_percent_num, "field 'tv_percent_num'"), R.id.tv_percent_num, "field 'tv_percent_num'", TextView.class);
        fileHomeActivity.tvImageSize = Utils.castView(Utils.findRequiredView(view, R.id.tv_image_size, "field 'tvImageSize'"), R.id.tv_image_size, "field 'tvImageSize'", TextView.class);
        fileHomeActivity.tvVideoSize = Utils.castView(Utils.findRequiredView(view, R.id.tv_video_size, "field 'tvVideoSize'"), R.id.tv_video_size, "field 'tvVideoSize'", TextView.class);
        fileHomeActivity.tvMusicSize = Utils.castView(Utils.findRequiredView(view, R.id.tv_music_size, "field 'tvMusicSize'"), R.id.tv_music_size, "field 'tvMusicSize'", TextView.class);
        fileHomeActivity.tvApkSize = Utils.castView(Utils.findRequiredView(view, R.id.tv_apk_size, "field 'tvApkSize'"), R.id.tv_apk_size, "field 'tvApkSize'", TextView.class);
        // No cast here, because the field is declared as a plain View.
        fileHomeActivity.viewImagearea = Utils.findRequiredView(view, R.id.view_imagearea, "field 'viewImagearea'");
        fileHomeActivity.iv_back = Utils.castView(Utils.findRequiredView(view, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'", ImageView.class);
        // The description names the method rather than a field, since this view is looked up only
        // to receive clicks.
        View cleanVideoView = Utils.findRequiredView(view, R.id.view_clean_video, "method 'onClickView'");
        this.viewCleanVideo = cleanVideoView;
        // The debouncing listener filters out rapid repeat taps before doClick runs.
        cleanVideoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fileHomeActivity.onClickView(view2);
            }
        });
        // The same onClickView serves all three views; it receives the clicked view so it can tell
        // them apart.
        View cleanMusicView = Utils.findRequiredView(view, R.id.view_clean_music, "method 'onClickView'");
        this.viewCleanMusic = cleanMusicView;
        cleanMusicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fileHomeActivity.onClickView(view2);
            }
        });
        View cleanInstallApkView = Utils.findRequiredView(view, R.id.view_clean_install_apk, "method 'onClickView'");
        this.viewCleanInstallApk = cleanInstallApkView;
        cleanInstallApkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fileHomeActivity.onClickView(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FileHomeActivity fileHomeActivity = this.target;
        // Guards against a second unbind, which would otherwise write to a released activity.
        if (fileHomeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        fileHomeActivity.circleProgressView = null;
        fileHomeActivity.tv_spaceinfos = null;
        fileHomeActivity.tv_percent_num = null;
        fileHomeActivity.tvImageSize = null;
        fileHomeActivity.tvVideoSize = null;
        fileHomeActivity.tvMusicSize = null;
        fileHomeActivity.tvApkSize = null;
        fileHomeActivity.viewImagearea = null;
        fileHomeActivity.iv_back = null;
        // The anonymous listeners capture the activity, so they are detached before the view
        // references are dropped; otherwise the views would keep the activity reachable.
        this.viewCleanVideo.setOnClickListener(null);
        this.viewCleanVideo = null;
        this.viewCleanMusic.setOnClickListener(null);
        this.viewCleanMusic = null;
        this.viewCleanInstallApk.setOnClickListener(null);
        this.viewCleanInstallApk = null;
    }
}
