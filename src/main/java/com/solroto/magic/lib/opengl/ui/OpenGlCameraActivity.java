/*
 * Shows a live camera preview in a CameraView added at runtime and lets the user pick one render
 * effect for stage 0. onCreate reads the stage-0 bean saved through DaoProvider as the current
 * choice; the fab opens a bottom sheet listing samples, where a pick stays pending until confirm,
 * which saves it, stores it as selected and refreshes the view. The camera is stopped on pause by
 * posting a StopTask and rebound on resume; switching facing posts a task and rebinds too.
 */
package com.solroto.magic.lib.opengl.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solroto.magic.lib.databinding.CameraOpenglSampleItemLayoutBinding;
import com.solroto.magic.lib.databinding.CameraOpenglSampleSelectedLayoutBinding;
import com.solroto.magic.lib.databinding.CamreaActivityOpenglBinding;
import com.yk.media.opengles.render.bean.base.BaseRenderBean;
import com.yk.media.opengles.render.bean.filter.GaussianBlurBean;
import com.yk.media.opengles.render.bean.filter.MeanBlurBean;
import com.yk.media.opengles.render.bean.filter.MotionBlurBean;
import com.yk.media.opengles.render.bean.filter.ScaleBean;
import com.yk.media.opengles.view.CameraView;

import java.util.Arrays;
import java.util.List;

import app.camera.StopTask;
import app.camera.SwitchFacingTask;
import app.camera.ThreadedCamera;
import app.camera2.CameraViewHolder;
import app.clean.anim.ActivityClickRouter;
import app.gl.util.RenderBeanMerger;
import app.store.DaoProvider;
import render.gl.CameraTextureRenderer;
import ui.common.ActionClickListener;

/**
 * OpenGL camera preview drawn through render stage 0; the button opens the list of effects and
 * filters, and the chosen one is drawn from the next frame on.
 */
public final class OpenGlCameraActivity extends AppCompatActivity {

    private CamreaActivityOpenglBinding binding;
    private CameraView cameraView;
    /**
     * Current effect, loaded from stage 0 in onCreate and replaced only by confirm in the sheet;
     * the sheet starts with this one checked.
     */
    private BaseRenderBean selected;

    /**
     * Fixed list in display order; the first entry uses type -1 instead of a RenderBeanMerger
     * constant, and the rest carry their own parameters. Rows are matched to the choice by name,
     * so two samples with the same name would both show as checked.
     */
    private final List<BaseRenderBean> samples = Arrays.asList(
            new BaseRenderBean(-1, "原画"),
            new BaseRenderBean(RenderBeanMerger.TYPE_CONVEYOR_BELT_V, "传送带（纵向）"),
            new BaseRenderBean(RenderBeanMerger.TYPE_CONVEYOR_BELT_H, "传送带（横向）"),
            new BaseRenderBean(RenderBeanMerger.TYPE_RETAIN_FRAME, "残影"),
            new BaseRenderBean(RenderBeanMerger.TYPE_SKEW, "倾斜"),
            new BaseRenderBean(RenderBeanMerger.TYPE_PIP, "画中画"),
            new GaussianBlurBean("毛玻璃", 2, 30, 5, 5),
            new MeanBlurBean("均值模糊", 2, 30, 5, 5),
            new MotionBlurBean("运动模糊", 30, 5),
            new ScaleBean("放大", 2.0f));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CamreaActivityOpenglBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The preview view is made in code and stretched to fill surfaceRoot rather than declared
        // in the layout.
        cameraView = new CameraView(this, null);
        binding.surfaceRoot.addView(cameraView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Must run before the sheet is first opened, since showSamples seeds its pending choice
        // from selected.
        selected = DaoProvider.getInstance(this).getStage(0).stage0.bean;
        binding.fab.setOnClickListener(new ActionClickListener(this, 11));
        binding.switchCameraBtn.setOnClickListener(new ActivityClickRouter(this, 13));
    }

    /** The switch button's click (ActivityClickRouter's default case): turns to the other camera. */
    public static void onViewClick(OpenGlCameraActivity activity, View view) {
        ThreadedCamera camera = activity.cameraView.cameraManager;
        // Switching is posted to the camera object rather than run here; then the renderer is
        // given a fresh holder and the view refreshed.
        camera.post(new SwitchFacingTask(camera));
        activity.rebindCamera();
    }

    /** The fab's click (ui.common.ActionClickListener's default case): shows the effects and filters to choose from. */
    public static void onCreateLambda0(OpenGlCameraActivity activity, View view) {
        activity.showSamples();
    }

    private void showSamples() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        CameraOpenglSampleSelectedLayoutBinding sheet = CameraOpenglSampleSelectedLayoutBinding.inflate(getLayoutInflater());
        // One-element array so the adapter's click lambda can change the pending choice; selected
        // itself changes only on confirm, so dismissing the sheet keeps the old effect.
        BaseRenderBean[] choice = {selected};
        sheet.resolutionListView.setLayoutManager(new LinearLayoutManager(this));
        sheet.resolutionListView.setAdapter(new RecyclerView.Adapter<SampleHolder>() {
            @NonNull
            @Override
            public SampleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new SampleHolder(CameraOpenglSampleItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull SampleHolder holder, int position) {
                BaseRenderBean bean = samples.get(position);
                holder.item.itemTitle.setText(bean.getName());
                // Checked state compares names rather than identity, because selected may come
                // from storage rather than from the samples list.
                holder.item.radioBtn.setChecked(bean.getName().equals(choice[0].getName()));
                View.OnClickListener pick = v -> {
                    choice[0] = bean;
                    // Rebinds every row so the old radio button clears and the new one checks.
                    notifyDataSetChanged();
                };
                // Both the row and its radio button pick, so tapping the button itself also moves
                // the choice.
                holder.item.getRoot().setOnClickListener(pick);
                holder.item.radioBtn.setOnClickListener(pick);
            }

            @Override
            public int getItemCount() {
                return samples.size();
            }
        });
        sheet.confirmBtn.setOnClickListener(v -> {
            selected = choice[0];
            // Persisted before the refresh so the stored stage 0 and the drawn effect agree; the
            // next onCreate reads this value back.
            DaoProvider.getInstance(this).updateStage(0, selected);
            cameraView.refresh();
            dialog.dismiss();
        });
        dialog.setContentView(sheet.getRoot());
        dialog.show();
    }

    /** A new holder makes the renderer start the camera on its texture again. */
    private void rebindCamera() {
        CameraTextureRenderer textureRenderer = cameraView.renderer.textureRenderer;
        // The holder and the attached flag are set before refresh so the render pass that refresh
        // triggers sees the new holder.
        textureRenderer.binding = new CameraViewHolder(cameraView);
        textureRenderer.attached = false;
        cameraView.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding on every resume pairs with the StopTask posted in onPause.
        rebindCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ThreadedCamera camera = cameraView.cameraManager;
        // Stop is posted to the camera object in the same way as the facing switch.
        camera.post(new StopTask(camera));
    }

    static final class SampleHolder extends RecyclerView.ViewHolder {
        final CameraOpenglSampleItemLayoutBinding item;

        SampleHolder(CameraOpenglSampleItemLayoutBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }
}
