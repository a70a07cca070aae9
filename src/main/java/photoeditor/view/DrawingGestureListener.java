/*
 * Answers gesture callbacks by reporting them handled exactly when the shared holder currently has
 * a drawing view, and notifies a tap listener on single tap up. Every callback first rejects a
 * null event through AppUtils.checkNotNullParam. The holder's drawingView is read again on each
 * call, so setting or clearing it changes the results without rebuilding this listener.
 */
package photoeditor.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import app.util2.AppUtils;

/**
 * Gesture listener that consumes gestures while the holder has a view and reports single taps.
 */
public final class DrawingGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Read on every callback rather than cached, so it reflects the holder's current drawing view.
     */
    public final DrawingViewHolder drawingViewHolder;

    public final SingleTapListener tapListener;

    public DrawingGestureListener(@NonNull final DrawingViewHolder drawingViewHolder, @NonNull final SingleTapListener tapListener) {
        this.drawingViewHolder = drawingViewHolder;
        this.tapListener = tapListener;
    }

    @Override
    public boolean onDoubleTap(@NonNull final MotionEvent e) {
        AppUtils.checkNotNullParam(e, "event");
        return drawingViewHolder.drawingView != null;
    }

    @Override
    public boolean onDoubleTapEvent(@NonNull final MotionEvent e) {
        AppUtils.checkNotNullParam(e, "event");
        return drawingViewHolder.drawingView != null;
    }

    @Override
    public boolean onDown(@NonNull final MotionEvent e) {
        AppUtils.checkNotNullParam(e, "e");
        // The onDown result feeds the detector's answer for the down event, which
        // DrawingTouchListener returns to the view; with no drawing view the rest of the gesture
        // may not be delivered.
        return drawingViewHolder.drawingView != null;
    }

    @Override
    public boolean onFling(@NonNull final MotionEvent e1, @NonNull final MotionEvent e2, final float velocityX, final float velocityY) {
        AppUtils.checkNotNullParam(e1, "event1");
        AppUtils.checkNotNullParam(e2, "event2");
        return drawingViewHolder.drawingView != null;
    }

    @Override
    public boolean onScroll(@NonNull final MotionEvent e1, @NonNull final MotionEvent e2, final float distanceX, final float distanceY) {
        AppUtils.checkNotNullParam(e1, "event1");
        AppUtils.checkNotNullParam(e2, "event2");
        return drawingViewHolder.drawingView != null;
    }

    @Override
    public boolean onSingleTapConfirmed(@NonNull final MotionEvent event) {
        AppUtils.checkNotNullParam(event, "event");
        return drawingViewHolder.drawingView != null;
    }

    @Override
    public boolean onSingleTapUp(@NonNull final MotionEvent e) {
        AppUtils.checkNotNullParam(e, "e");
        // The tap listener runs before the holder check, so it is notified even when no drawing
        // view exists.
        tapListener.onSingleTap();
        return drawingViewHolder.drawingView != null;
    }

    /**
     * Carries no event data; implementers learn only that a single tap ended.
     */
    public interface SingleTapListener {

        void onSingleTap();
    }
}
