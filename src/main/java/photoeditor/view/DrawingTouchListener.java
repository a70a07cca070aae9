/*
 * Touch handler that first passes each event to the host's source-image listener, if one is set,
 * and then lets the gesture detector decide the return value.
 */
package photoeditor.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.util2.AppUtils;

/**
 * Forwards touches on the source image to the editor's listener and to the gesture detector.
 */
public final class DrawingTouchListener implements View.OnTouchListener {

    public final TouchSourceHost editor;
    public final GestureDetector detector;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        AppUtils.checkNotNullParam(this.editor, "this$0");
        AppUtils.checkNotNullParam(this.detector, "$mDetector");
        // Read per event, so the host may set or clear it at any time.
        SourceImageTouchListener listener = this.editor.sourceImageTouchListener;
        if (listener != null) {
            listener.onTouchSourceImage(event);
        }

        // The detector's answer decides whether later events of this gesture reach this listener.
        return this.detector.onTouchEvent(event);
    }

    public DrawingTouchListener(TouchSourceHost editor, GestureDetector detector) {
        this.editor = editor;
        this.detector = detector;
    }
}
