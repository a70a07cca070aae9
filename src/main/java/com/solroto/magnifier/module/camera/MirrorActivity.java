/*
 * Shows a live camera preview in the view finder once camera permission is granted. onCreate
 * checks with allPermissionsGranted and either starts the camera or requests permission under code
 * 10, and onRequestPermissionsResult re-checks and then starts it or shows a toast. startCamera
 * gets the CameraX provider future and adds a listener on the main executor. bindCamera then reads
 * the provider and binds a Preview, for the lens chosen by lensFacing, to the activity lifecycle.
 */
package com.solroto.magnifier.module.camera;

import app.dispatch.ActionRunnable;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.solroto.base.binding.BindingActivity;
import com.xiaofan.magnifier.databinding.MfActivityMirrorBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;


public final class MirrorActivity extends BindingActivity<MfActivityMirrorBinding> {
    private static final int REQUEST_CODE_PERMISSIONS = 10;
    private static final String TAG = "CameraXBasic";
    public static final Companion Companion;
    private static final String[] REQUIRED_PERMISSIONS;
    /**
     * Lens-facing value passed to CameraSelector; at its default 0 it matches CameraX's
     * LENS_FACING_FRONT, which gives the mirror view.
     */
    private int lensFacing;
    
    public static final class Companion {
        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Returns true only when every entry of REQUIRED_PERMISSIONS is granted, meaning
     * checkSelfPermission returned 0 (PERMISSION_GRANTED). The first denied entry breaks out of
     * the labelled block with b still false, and an empty array would give true. With the single
     * CAMERA entry, the result is just whether camera access is granted.
     */
    private boolean allPermissionsGranted() {
        final String[] required_PERMISSIONS = MirrorActivity.REQUIRED_PERMISSIONS;
        boolean b = false;
        byte b2 = 0;
        Label_0081:
        {
            int n = required_PERMISSIONS.length;
            int i = 0;
            byte b3 = b2;
            while (true) {
                while (i < n) {
                    final String s = required_PERMISSIONS[i];
                    ++i;
                    final int checkSelfPermission = ContextCompat.checkSelfPermission(this, s);
                    final byte b4 = 1;
                    if (checkSelfPermission == 0) {
                        b3 = b4;
                    }
                    else {
                        b3 = 0;
                    }
                    if (b3 != 0) {
                        continue;
                    }
                    break Label_0081;
                }
                b = true;
                break;
            }
        }
        return b;
    }
    
    private static final void bindCamera(final ListenableFuture listenableFuture, final MirrorActivity mirrorActivity) {
        try {
            // Expects the future to be complete; a failure reported by get() reaches the outer
            // catch and is rethrown unchecked.
            final Object value = listenableFuture.get();
            final ProcessCameraProvider processCameraProvider = (ProcessCameraProvider)value;
            final Preview build = new Preview.Builder().build();
            build.setSurfaceProvider(mirrorActivity.getBinding().viewFinder.getSurfaceProvider());
            final CameraSelector build2 = new CameraSelector.Builder().requireLensFacing(mirrorActivity.lensFacing).build();
            try {
                // Clears earlier bindings first, so a repeated call does not bind a second Preview
                // on top of the old one. A binding error is only logged, which leaves the screen
                // without a preview.
                processCameraProvider.unbindAll();
                processCameraProvider.bindToLifecycle(mirrorActivity, build2, build);
            }
            catch (Exception ex) {
                Log.e("CameraXBasic", "Use case binding failed", ex);
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    private void startCamera() {
        final ListenableFuture<ProcessCameraProvider> instance = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main thread, where binding to the activity lifecycle has to
        // happen.
        instance.addListener(new ActionRunnable(instance, this, 3), ContextCompat.getMainExecutor(this));
    }
    
    @Override
    public void initImmersionBar(final ImmersionBar immersionBar) {
        if (immersionBar != null) {
            immersionBar.statusBarDarkFont(false, 0.2f);
            final BarParams barParams = immersionBar.getBarParams();
            barParams.statusBarColor = 0;
            barParams.navigationBarColor = 0;
            // Transparent bars, light icons and no system-window fitting let the preview draw
            // behind both bars; init() applies the settings, so it must come after the setters.
            immersionBar.fitsSystemWindows(false);
            immersionBar.init();
        }
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        if (this.allPermissionsGranted()) {
            this.startCamera();
        }
        else {
            this.requestPermissions(MirrorActivity.REQUIRED_PERMISSIONS, 10);
        }
    }
    
    @Override
    public void onRequestPermissionsResult(final int n, final String[] array, final int[] array2) {
        // Matches the code passed in onCreate, and re-reads the real permission state instead of
        // the grant array.
        if (n == 10) {
            if (this.allPermissionsGranted()) {
                this.startCamera();
            }
            else {
                Toast.makeText(this, "为保障功能正常运行,请允许相关权限", 0).show();
            }
        }
    }

    // Called by the camera provider listener once the future has completed.
    public static void onCameraProviderReady(final ListenableFuture listenableFuture, final MirrorActivity mirrorActivity) {
        bindCamera(listenableFuture, mirrorActivity);
    }

    // Rethrows checked exceptions from the future without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the throwable is rethrown unchanged. The
        // method never returns, and callers write throw sneakyThrow(...) only so the compiler sees
        // a throw.
        throw (T) thrown;
    }
    
    static {
        Companion = new Companion(null);
        REQUIRED_PERMISSIONS = new String[] { "android.permission.CAMERA" };
    }
}
