/*
 * Wraps one deferred action chosen by kind, casting target and arg to the types that branch
 * expects. Kind 0 passes a camera control and a completer on. Any other kind treats target as a
 * scan listener and arg as the path being scanned.
 */
package app.dispatch;

import android.text.TextUtils;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.junk.ScanResultListener;

/**
 * 按 kind 分发的 Runnable；默认分支把扫描中的文件路径显示到界面上。
 */
public final class FilePathRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public FilePathRunnable(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }
    @Override public final void run() {
        switch (kind) {
            case 0: Camera2CameraControl.OooO00o((Camera2CameraControl) target, (CallbackToFutureAdapter.Completer) arg); break;
            default: {
                ScanResultListener listener = (ScanResultListener) target;
                String s = (String) arg;
                // The path is shown only while the presenter still has a view and the string is
                // neither null nor empty; otherwise run does nothing.
                if (listener.presenter.view != null && !TextUtils.isEmpty(s)) {
                    listener.presenter.view.setScanningFilePath(s);
                }
                break;
            }
        }
    }
}
