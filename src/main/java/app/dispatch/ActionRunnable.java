package app.dispatch;

import android.content.ContentResolver;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.solroto.magic.lib.photo.ui.FileSaveHelper;
import com.solroto.magnifier.module.camera.MirrorActivity;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * 按 kind 分发的 Runnable，target 与 arg 交给对应的处理方法。
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public ActionRunnable(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }
    @Override public final void run() {
        // Kinds 0 to 2 select their branch by number. Any other value takes the last branch, where
        // target must be a ListenableFuture and arg the MirrorActivity.
        switch (kind) {
            case 0: Camera2CameraControl.OooO0O0((Camera2CameraControl) target, (CallbackToFutureAdapter.Completer) arg); break;
            case 1: DeferrableSurface.OooO00o((DeferrableSurface) target, (String) arg); break;
            case 2: FileSaveHelper.insertFileEntry((FileSaveHelper) target, (ContentResolver) arg); break;
            default: MirrorActivity.onCameraProviderReady((ListenableFuture) target, (MirrorActivity) arg); break;
        }
    }
}
