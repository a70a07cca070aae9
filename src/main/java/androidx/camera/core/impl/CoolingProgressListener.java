package androidx.camera.core.impl;

import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.widget.ArcProgressBar;

/**
 * The cooling screen's arc listener: turns the fan with the progress, scaled onto 0..180.
 */
public final class CoolingProgressListener implements ArcProgressBar.OnProgressListener {

    public final Object activity;

    public CoolingProgressListener(PhoneCoolingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(float degrees) {
        PhoneCoolingActivity.updateCoolingProgress((PhoneCoolingActivity) activity, degrees);
    }
}
