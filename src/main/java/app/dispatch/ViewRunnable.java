/*
 * Wraps one deferred action chosen by kind and casts target and arg to what that branch expects.
 * Kinds 0 to 2 go to the camera control, surface request and view transition handlers, and any
 * other kind shows a photo list on a fragment.
 */
package app.dispatch;

import android.view.View;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.motion.widget.ViewTransition;

import com.solroto.magnifier.module.photo.PicScaleFragment;

import java.util.List;

/**
 * 按 kind 分发的 Runnable，target 与 arg 交给对应的处理方法。
 */
public final class ViewRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public ViewRunnable(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }
    @Override public final void run() {
        switch (kind) {
            case 0: Camera2CameraControl.OooO0OO((Camera2CameraControl) target, (CallbackToFutureAdapter.Completer) arg); break;
            case 1: SurfaceRequest.OooO0OO((SurfaceRequest.TransformationInfoListener) target, (SurfaceRequest.TransformationInfo) arg); break;
            case 2: ViewTransition.OooO00o((ViewTransition) target, (View[]) arg); break;
            // Any kind other than 0, 1 or 2 lands here, so target must be a PicScaleFragment and
            // arg a List, or the casts throw ClassCastException.
            default: PicScaleFragment.showPhotos((PicScaleFragment) target, (List) arg); break;
        }
    }
}
