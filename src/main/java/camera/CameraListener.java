package camera;

import android.app.Activity;

/** Told about the activity that a helper works for. */
public interface CameraListener {
    void onActivity(Activity activity);
}
