package photoeditor.view;

import android.view.MotionEvent;

/**
 * Sees every touch on the editor's source image.
 */
public interface SourceImageTouchListener {
    void onTouchSourceImage(MotionEvent event);
}
