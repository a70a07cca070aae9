/*
 * A render surface view that draws camera preview frames through a GLRenderer on demand. The
 * constructor sets up OpenGL ES 2, installs the renderer and registers the view as the camera's
 * listener by posting an AddListenerTask to cameraManager. Each onFrame callback copies the
 * preview size into the renderer and requests one render. Attaching to or detaching from the
 * window fetches stage 0 from DaoProvider, passes its stage1 to update as an AnimatedFilter, and
 * then clears stage1.
 */
package com.yk.media.opengles.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import app.camera.ThreadedCamera;

import app.camera.AddListenerTask;
import app.camera.CameraListener;

import app.size.PreviewSize;

import app.render.filter.AnimatedFilter;

import surface.RenderSurfaceView;

import gl.GLRenderer;

import app.store.DaoProvider;

import camera.CameraRequest;

public class CameraView extends RenderSurfaceView implements CameraListener {
    public final ThreadedCamera cameraManager = new ThreadedCamera();
    public GLRenderer renderer;
    public Activity activity;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // OpenGL ES 2.0
        setEGLContextClientVersion(2);
        renderer = new GLRenderer(context, 0);
        setRenderer(renderer);
        // Only render when requested
        setRenderMode(0);
        // The context passed in must be an Activity, otherwise this cast throws
        // ClassCastException.
        activity = (Activity) context;
        cameraManager.post(new AddListenerTask(cameraManager, this));
    }

    @Override
    public void onFrame(PreviewSize size, int rotation) {
        // Width and height are swapped for the camera orientation
        renderer.textureRenderer.previewWidth = size.height;
        renderer.textureRenderer.previewHeight = size.width;
        // Because rendering happens only on request, each frame must call this, or the view keeps
        // showing the last drawn frame.
        requestRender();
    }

    @Override
    public void onError(Exception exception) {
        // not handled
    }

    @Override
    public void onReleased() {
    }

    public ThreadedCamera getCameraManager() {
        return cameraManager;
    }

    public int getFboTextureId(){
        return renderer.textureRenderer.fboTexture;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CameraRequest stage = DaoProvider.getInstance(getContext()).getStage(0);
        // The cast throws ClassCastException if stage1 holds another type, while a null stage1
        // passes through as null.
        stage.update((AnimatedFilter) stage.stage1);
        // Once cleared, a later update through this path on the same stage object receives null
        // unless stage1 is set again.
        stage.stage1 = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CameraRequest stage = DaoProvider.getInstance(getContext()).getStage(0);
        stage.update((AnimatedFilter) stage.stage1);
        stage.stage1 = null;
    }
}
