/*
 * Records fixed-length camera clips and saves each finished clip to the device's shared Movies
 * collection. A tap on the record button toggles between startRecord and stopRecord. startRecord
 * starts a one-second Timer whose ticks run RecordTimeUpdateJob on the main dispatcher, and that
 * job calls stopRecord once remainTime reaches zero. The activity, the timer job and the recorder
 * listener share isRecord, remainTime, videoTimer and path. When the recorder reports a finished
 * file, the listener copies it into MediaStore, then shows a toast and picks a fresh output path;
 * onPause cancels recording and the countdown, and onResume rebinds the preview renderer.
 */
package com.solroto.magic.lib.video;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ads.ui.ViewBindingUtils;
import app.media.MediaHelper;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.solroto.base.binding.BindingActivity;
import com.solroto.magic.lib.databinding.VideoSendPlantActivityBinding;
import com.yk.media.core.record.video.OnRecordListener;
import com.yk.media.core.record.video.VideoRecorder;
import com.yk.media.opengles.render.bean.base.BaseRenderBean;
import com.yk.media.opengles.view.CameraView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;


import ads.reward.DispatchRunner;
import ads.reward.MultiTaskRunner;
import ads.reward.TaskRunner;

import app.context.AppContext;

import app.util2.AppUtils;

import app.store.DaoProvider;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import app.camera.ThreadedCamera;
import app.camera.StopTask;
import app.camera.SwitchFacingTask;

import app.camera2.CameraViewHolder;

import kotlin.Unit;

import kotlin.io.FilesKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import gl.GLRenderer;

import render.gl.CameraTextureRenderer;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.text.StringsKt;


public final class RecordVideoActivity extends BindingActivity<VideoSendPlantActivityBinding> {
    /**
     * Length of one clip in milliseconds: 15000 ms gives the 15-second countdown that remainTime
     * starts from.
     */
    private static final int VIDEO_DURATION = 15000;
    public static final Companion Companion = new Companion(null);

    // Package-visible so RecordTimeUpdateJob can clear it when the countdown stops the recording.
    boolean isRecord;
    /**
     * File the recorder writes the next clip to. initPath sets it in onCreate and again after each
     * save, so each clip gets a new timestamped name.
     */
    private String path;
    private final VideoRecorder videoRecorder = new VideoRecorder();

    /**
     * Non-null only while a countdown may be scheduled. Every path that cancels the timer also
     * sets this field to null, because a cancelled java.util.Timer rejects new tasks and
     * startRecord must then create a fresh one.
     */
    public Timer videoTimer;

    /**
     * Record button handler. It starts or stops depending on isRecord and then flips the flag, so
     * the flag describes the state after the tap.
     */
    private final class TakeVideoClickListener extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            AppUtils.checkNotNullParam((ImageView) o, "it");
            if (RecordVideoActivity.this.isRecord) {
                RecordVideoActivity.this.stopRecord();
            } else {
                RecordVideoActivity.this.startRecord();
            }
            RecordVideoActivity.this.isRecord = !RecordVideoActivity.this.isRecord;
            return Unit.INSTANCE;
        }

        public TakeVideoClickListener() {
            super(1);
        }
    }

    /**
     * Switch-camera handler. It asks the camera thread to change facing, then gives the texture
     * renderer a new CameraViewHolder and marks it unattached so the refresh binds it again.
     * onResume runs the same rebinding steps.
     */
    private final class SwitchCameraClickListener extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            AppUtils.checkNotNullParam((ImageView) o, "it");
            CameraView cameraView = RecordVideoActivity.this.getBinding().cameraView;
            ThreadedCamera threadedCamera = cameraView.cameraManager;
            // Throws a NullPointerException right away if the camera view has no camera manager.
            Objects.requireNonNull(threadedCamera);
            threadedCamera.post(new SwitchFacingTask(threadedCamera));
            GLRenderer renderer = cameraView.renderer;
            CameraViewHolder viewHolder = new CameraViewHolder(cameraView);
            CameraTextureRenderer textureRenderer = renderer.textureRenderer;
            textureRenderer.binding = viewHolder;
            textureRenderer.attached = false;
            cameraView.refresh();
            return Unit.INSTANCE;
        }

        public SwitchCameraClickListener() {
            super(1);
        }
    }

    /**
     * Render type taken from the "videoType" intent extra; 11 is used when the extra is absent.
     */
    private int videoType = 11;

    /**
     * Milliseconds left in the current clip. RecordTimeUpdateJob subtracts 1000 on each tick, and
     * stopRecord and onPause put it back to the full duration.
     */
    int remainTime = VIDEO_DURATION;

    /**
     * Static accessor that lets RecordTimeUpdateJob reach the binding from outside the activity.
     */
    public static final VideoSendPlantActivityBinding access$getBinding(RecordVideoActivity activity) {
        return activity.getBinding();
    }

    /**
     * Starts a clip: swaps the button icon, schedules the countdown, queues the render-stage
     * change for videoType, and starts the recorder writing to path.
     */
    private void startRecord() {
        Toast.makeText(this, "开始录制", Toast.LENGTH_SHORT).show();
        getBinding().takeVideo.setImageResource(com.sunshine.ygxj.R.drawable.ic_baseline_videocam_24);
        // Reuses a live timer. After stopRecord or onPause the field is null, so a new Timer is
        // made here.
        if (videoTimer == null) {
            videoTimer = new Timer();
        }
        Timer videoTimer2 = videoTimer;
        AppUtils.checkNotNull(videoTimer2);
        // Runs at once and then every 1000 ms on the Timer's own thread. Each run launches a
        // RecordTimeUpdateJob on the main dispatcher in the activity's lifecycle scope, so the
        // text view is only updated on the main thread.
        videoTimer2.schedule(new TimerTask() {
            public void run() {
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(RecordVideoActivity.this);
                CoroutineDispatcher default2 = Dispatchers.getDefault();
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RecordTimeUpdateJob(RecordVideoActivity.this, null));
            }
        }, 0, 1000);

        // Queues updateStartRenderStage on the camera view before the refresh; stopRecord uses the
        // same order for resetRenderStage.
        getBinding().cameraView.enqueue(() -> runStartRecordLambda(this));

        getBinding().cameraView.refresh();

        videoRecorder.startWithDefaultParams(path);

    }

    /**
     * Stores a render bean built from videoType into stages 0 and 4 through DaoProvider.
     * resetRenderStage later overwrites only stage 0.
     */
    private static final void updateStartRenderStage(RecordVideoActivity recordVideoActivity) {
        AppUtils.checkNotNullParam(recordVideoActivity, "this$0");
        BaseRenderBean baseRenderBean = new BaseRenderBean(recordVideoActivity.videoType, "传送带（纵向）");
        DaoProvider.getInstance(recordVideoActivity).updateStage(0, baseRenderBean);
        DaoProvider.getInstance(recordVideoActivity).updateStage(4, baseRenderBean);
    }

    /**
     * Sets stage 0 back to a bean of type -1. Stage 4 keeps the value written when recording
     * started.
     */
    private static final void resetRenderStage(RecordVideoActivity recordVideoActivity) {
        AppUtils.checkNotNullParam(recordVideoActivity, "this$0");
        DaoProvider.getInstance(recordVideoActivity).updateStage(0, new BaseRenderBean(-1, "原画"));
    }

    /**
     * Runs on the UI thread after a save. It shows a toast and calls initPath, so the next
     * recording writes to a new file and not to the one just saved.
     */
    private static final void showSaveResult(RecordVideoActivity recordVideoActivity) {
        AppUtils.checkNotNullParam(recordVideoActivity, "this$0");
        Toast.makeText(recordVideoActivity, "保存成功", Toast.LENGTH_SHORT).show();
        recordVideoActivity.initPath();
    }

    /**
     * Package-visible so RecordTimeUpdateJob can end the clip when the countdown runs out. It does
     * not change isRecord, so each caller sets that flag afterwards.
     */
    void stopRecord() {
        Toast.makeText(this, "结束录制", Toast.LENGTH_SHORT).show();
        getBinding().cameraView.enqueue(() -> runStopRecordLambda(this));
        getBinding().takeVideo.setImageResource(com.sunshine.ygxj.R.drawable.ic_baseline_videocam_off_24);

        // Cancels and drops the timer so no more ticks fire and startRecord can build a new one.
        Timer timer = videoTimer;
        if (timer != null) {
            timer.cancel();
        }
        videoTimer = null;
        getBinding().cameraView.refresh();
        videoRecorder.stop();
        // Restores the full 15-second budget for the next clip.
        remainTime = 15000;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Read before any recording can start, because the render stages use videoType.
        videoType = getIntent().getIntExtra("videoType", 11);
        // Picks the first output file before the record button is wired up.
        initPath();
        videoRecorder.attachCameraView(getBinding().cameraView);
        MediaHelper.setOnClick(getBinding().takeVideo, new TakeVideoClickListener());
        MediaHelper.setOnClick(getBinding().switchCameraBtn, new SwitchCameraClickListener());
        // The cancel, error and start callbacks only post a runner to the UI thread.
        // onRecordComplete copies the file first and then posts its runners.
        videoRecorder.setOnRecordListener(new OnRecordListener() {
            @Override
            public void onRecordCancel() {
                Activity activity = RecordVideoActivity.this;
                activity.runOnUiThread(new DispatchRunner(activity, 13));
            }

            @Override
            public void onRecordComplete(String path) {
                try {
                    AppUtils.checkNotNullParam(path, "path");
                    Context context = AppContext.INSTANCE.getContext();
                    AppUtils.checkNotNullParam(context, "context");
                    File file = new File(path);
                    if (file.canRead() && file.exists()) {
                        ContentResolver contentResolver = context.getContentResolver();
                        AppUtils.checkNotNullExpressionValue(contentResolver, "resolver");
                        ContentValues values = new ContentValues();
                        // The extension is checked in lower case, so "CLIP.MP4" gives video/mp4.
                        // Any other extension leaves mime_type unset.
                        String lowerPath = path.toLowerCase(Locale.ROOT);
                        AppUtils.checkNotNullExpressionValue(lowerPath, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        String mimeType;
                        if (StringsKt.endsWith(lowerPath, ".mp4", false)) {
                            mimeType = "video/mp4";
                        } else if (StringsKt.endsWith(lowerPath, ".3gp", false)) {
                            mimeType = "video/3gpp";
                        } else {
                            mimeType = null;
                        }
                        if (mimeType != null) {
                            values.put("mime_type", mimeType);
                        }
                        // MediaStore date columns hold seconds, so the milliseconds are divided by
                        // 1000.
                        long now = System.currentTimeMillis() / 1000;
                        values.put("date_added", Long.valueOf(now));
                        values.put("date_modified", Long.valueOf(now));
                        Uri contentUri;
                        File videoFile;
                        Uri uri;
                        // On API 29 and later a row is inserted under the Movies relative path
                        // with is_pending set to 1. This keeps the item hidden from other apps
                        // until the copy finishes and the flag is cleared.
                        if (Build.VERSION.SDK_INT >= 29) {
                            String relativePath = Environment.DIRECTORY_MOVIES;
                            values.put("_display_name", file.getName());
                            values.put("relative_path", relativePath);
                            values.put("is_pending", Integer.valueOf(1));
                            contentUri = MediaStore.Video.Media.getContentUri("external_primary");
                            AppUtils.checkNotNullExpressionValue(contentUri, "getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)");
                            // No direct file is used here, since the provider decides where the
                            // bytes are stored.
                            videoFile = null;
                            uri = contentResolver.insert(contentUri, values);
                        } else {
                            // Before API 29 the copy goes to the public Movies directory by
                            // absolute path. If that directory cannot be created, uri stays null
                            // and no copy is made.
                            File moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                            if (!moviesDir.exists() && !moviesDir.mkdirs()) {
                                Log.e("ImageExt", "save: error: can't create Pictures directory");
                                uri = null;
                                videoFile = null;
                            } else {
                                videoFile = new File(moviesDir, file.getName());
                                String baseName = FilesKt.getNameWithoutExtension(videoFile);
                                String extension = FilesKt.getExtension(videoFile);
                                String absolutePath = videoFile.getAbsolutePath();
                                AppUtils.checkNotNullExpressionValue(absolutePath, "videoFile.absolutePath");
                                Uri existingUri = ViewBindingUtils.queryVideoUri(contentResolver, absolutePath);
                                // Example: if clip.mp4 already has a media store row, clip(1).mp4
                                // is tried next, then clip(2).mp4, until a path has no matching
                                // row.
                                int suffix = 1;
                                // numbered names until one is not yet in the media store
                                while (existingUri != null) {
                                    String numberedName = baseName + "(" + suffix + ")." + extension;
                                    videoFile = new File(moviesDir, numberedName);
                                    String numberedPath = videoFile.getAbsolutePath();
                                    AppUtils.checkNotNullExpressionValue(numberedPath, "videoFile.absolutePath");
                                    existingUri = ViewBindingUtils.queryVideoUri(contentResolver, numberedPath);
                                    suffix++;
                                }
                                values.put("_display_name", videoFile.getName());
                                String savedPath = videoFile.getAbsolutePath();
                                Log.v("ImageExt", AppUtils.stringPlus("save file: ", savedPath));
                                // On these older versions _data gives the provider the exact file
                                // path to write.
                                values.put("_data", savedPath);
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                AppUtils.checkNotNullExpressionValue(contentUri, "EXTERNAL_CONTENT_URI");
                                uri = contentResolver.insert(contentUri, values);
                            }
                        }
                        // The source is opened at every API level. With a null uri it is only
                        // opened and closed.
                        FileInputStream input = new FileInputStream(file);
                        Throwable inputFailure = null;
                        try {
                            if (uri != null) {
                                OutputStream output;
                                try {
                                    // If the target cannot be opened, the error is only logged and
                                    // output stays null. The copy is then skipped, but the row is
                                    // still updated below.
                                    output = contentResolver.openOutputStream(uri);
                                } catch (FileNotFoundException e) {
                                    Log.e("ImageExt", AppUtils.stringPlus("save: open stream error: ", e));
                                    output = null;
                                }
                                Throwable outputFailure = null;
                                try {
                                    Throwable copyFailure = null;
                                    try {
                                        if (output != null) {
                                            // Copies the stream in 8192-byte chunks.
                                            ByteStreamsKt.copyTo(input, output, 8192);
                                        }
                                        ContentValues finishValues = new ContentValues();
                                        // Before API 29 the code records the target file's size
                                        // and asks the media scanner to index the uri. On 29 and
                                        // later, clearing is_pending publishes the item.
                                        if (Build.VERSION.SDK_INT < 29) {
                                            if (videoFile != null) {
                                                finishValues.put("_size", Long.valueOf(videoFile.length()));
                                            }
                                            contentResolver.update(uri, finishValues, null, null);
                                            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                                        } else {
                                            finishValues.put("is_pending", Integer.valueOf(0));
                                            contentResolver.update(uri, finishValues, null, null);
                                        }
                                    } catch (Throwable t) {
                                        copyFailure = t;
                                        throw t;
                                    } finally {
                                        CloseableKt.closeFinally(input, copyFailure);
                                    }
                                } catch (Throwable t) {
                                    outputFailure = t;
                                    throw t;
                                } finally {
                                    CloseableKt.closeFinally(output, outputFailure);
                                }
                            }
                        } catch (Throwable t) {
                            inputFailure = t;
                            throw t;
                        } finally {
                            CloseableKt.closeFinally(input, inputFailure);
                        }
                    }
                    // Posts showSaveResult to the UI thread.
                    RecordVideoActivity.this.showSaveState(true);
                    Activity activity = RecordVideoActivity.this;
                    activity.runOnUiThread(new DispatchRunner(activity, 4));
                } catch (Throwable error) {
                    // Passes any failure, checked or not, unchanged to whatever called the
                    // listener.
                    throw sneakyThrow(error);
                }
            }

            @Override
            public void onRecordError(Exception e) {
                AppUtils.checkNotNullParam(e, "e");
                Activity activity = RecordVideoActivity.this;
                activity.runOnUiThread(new TaskRunner(activity, 4));
            }

            @Override
            public void onRecordStart() {
                Activity activity = RecordVideoActivity.this;
                activity.runOnUiThread(new MultiTaskRunner(activity, 6));
            }

            @Override
            public void onRecordTime(long time) {}

            // rethrows checked exceptions without declaring them
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Builds path as folder_video under external storage plus the current milliseconds, for
     * example folder_video/1234_video.mp4. Any file already at that path is deleted so the
     * recorder starts with no file there. A failure while creating the folder is ignored.
     */
    private final void initPath() {
        File folder = new File(Environment.getExternalStorageDirectory(), "folder_video");

        try {
            if (!folder.exists()) {
                folder.mkdirs();
            }
        } catch (Exception e) {
        }
        path = folder.getAbsolutePath() + File.separator + System.currentTimeMillis() + "_video.mp4";
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Cancels the countdown so no more ticks are scheduled once the activity is gone.
     */
    public void onDestroy() {
        super.onDestroy();
        Timer timer = videoTimer;
        if (timer != null) {
            timer.cancel();
        }
        videoTimer = null;
    }

    /**
     * Stops the camera on its own thread, then cancels the recorder and the countdown.
     */
    public void onPause() {
        super.onPause();
        ThreadedCamera threadedCamera = getBinding().cameraView.cameraManager;
        Objects.requireNonNull(threadedCamera);
        threadedCamera.post(new StopTask(threadedCamera));
        videoRecorder.cancel();
        Timer timer = videoTimer;
        if (timer != null) {
            timer.cancel();
        }
        videoTimer = null;
        // The cancelled recording is over: the next tap starts a new one with a full countdown.
        isRecord = false;
        remainTime = VIDEO_DURATION;
    }

    /**
     * Gives the texture renderer a fresh CameraViewHolder and marks it unattached, so the refresh
     * binds the preview again after onPause stopped the camera.
     */
    public void onResume() {
        super.onResume();
        CameraView cameraView = getBinding().cameraView;
        GLRenderer renderer = cameraView.renderer;
        CameraViewHolder viewHolder = new CameraViewHolder(cameraView);
        CameraTextureRenderer textureRenderer = renderer.textureRenderer;
        textureRenderer.binding = viewHolder;
        textureRenderer.attached = false;
        cameraView.refresh();

    }

    /**
     * Posts showSaveResult to the UI thread, so this can be called from the recorder's callback
     * thread.
     */
    private void showSaveState(boolean z) {
        runOnUiThread(() -> runShowSaveStateLambda(this));
    }

    /**
     * Formats milliseconds as 00:SS, using whole seconds modulo 60 with the minutes fixed at 0.
     * For example, 15000 gives 00:15 and 9000 gives 00:09.
     */
    public final String stringForTime(int i) {
        int i2 = i / 1000 % 60;
        String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(0), Integer.valueOf(i2)}, 2));
        AppUtils.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    /**
     * Static helpers handed as lambdas to the camera view queue and to runOnUiThread.
     */
    public static void runStartRecordLambda(RecordVideoActivity recordVideoActivity){
        updateStartRenderStage(recordVideoActivity);
    }

    public static void runShowSaveStateLambda(RecordVideoActivity recordVideoActivity){
        showSaveResult(recordVideoActivity);
    }

    public static void runStopRecordLambda(RecordVideoActivity recordVideoActivity){
        resetRenderStage(recordVideoActivity);
    }

    /**
     * Has no members; its single instance is the Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
