package util.delay;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

/**
 * The phone's torch: on, off, toggle, and an SOS strobe that runs on its handler until the
 * handler's callbacks are removed.
 */
public final class TorchManager {
    public static final TorchManager instance = new TorchManager();

    /** Strobe level: 0 while the strobe has the torch off, 1 while on. */
    public static int brightness;

    private static final long STROBE_INTERVAL_MS = 300L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean torchOn;

    private TorchManager() {
    }

    public final Handler getHandler() {
        return handler;
    }

    public final void toggleTorch(Context context) {
        setTorch(context, !torchOn);
    }

    /** Switches the torch of the first camera that has a flash; without one nothing changes. */
    public final void setTorch(Context context, boolean on) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            for (String id : manager.getCameraIdList()) {
                Boolean flash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    manager.setTorchMode(id, on);
                    torchOn = on;
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Flashes the torch on and off until getHandler().removeCallbacksAndMessages(null). */
    public final void stroboscopic(final Context context) {
        final Context app = context.getApplicationContext();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                brightness = brightness == 0 ? 1 : 0;
                setTorch(app, brightness == 1);
                handler.postDelayed(this, STROBE_INTERVAL_MS);
            }
        }, STROBE_INTERVAL_MS);
    }
}
