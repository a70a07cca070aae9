/*
 * A LiveData observer that routes each new value by kind. Kind 0 passes the value to a Function1
 * through VMDialogFragment.dispatchChange. Any other kind treats it as a camera ZoomState for the
 * CameraFragment in target.
 */
package app.observer;

import androidx.camera.core.ZoomState;
import androidx.lifecycle.Observer;

import com.solroto.base.vm.VMDialogFragment;
import com.solroto.magnifier.module.camera.CameraFragment;

import kotlin.jvm.functions.Function1;

public final class CameraZoomObserver implements Observer {
    /**
     * target must match the kind it is used with, or the first change throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CameraZoomObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                VMDialogFragment.dispatchChange((Function1) this.target, obj);
                return;
            default:
                CameraFragment.onZoomStateChanged((CameraFragment) this.target, (ZoomState) obj);
                return;
        }
    }
}
