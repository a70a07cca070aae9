/*
 * Turns fling gestures into one of four swipe directions and reports it to a SwipeListener. The
 * constructor wraps itself in a GestureDetector, which calls onFling. Callers must feed touch
 * events to the public detector field, or no callback ever fires.
 */
package ui.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeDetector extends GestureDetector.SimpleOnGestureListener {
    public GestureDetector detector;
    public SwipeListener listener;

    public interface SwipeListener {
        void onSwipe(SwipeDirection direction);
    }

    public enum SwipeDirection {
        SWIPE_UP, SWIPE_DOWN, SWIPE_LEFT, SWIPE_RIGHT
    }

    public SwipeDetector(Context context, SwipeListener listener) {
        detector = new GestureDetector(context, this);
        this.listener = listener;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Horizontal tests come first, so a diagonal fling passing both thresholds reports left or
        // right. Each test needs more than 100 px of travel and more than 100 px/s of speed on
        // that axis. For example, x moving from 300 to 150 at -400 px/s gives SWIPE_LEFT.
        if (e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > 100) {
            listener.onSwipe(SwipeDirection.SWIPE_LEFT);
            return true;
        } else if (e2.getX() - e1.getX() > 100 && Math.abs(velocityX) > 100) {
            listener.onSwipe(SwipeDirection.SWIPE_RIGHT);
            return true;
        } else if (e1.getY() - e2.getY() > 100 && Math.abs(velocityY) > 100) {
            listener.onSwipe(SwipeDirection.SWIPE_UP);
            return true;
        } else if (e2.getY() - e1.getY() > 100 && Math.abs(velocityY) > 100) {
            listener.onSwipe(SwipeDirection.SWIPE_DOWN);
            return true;
        }
        // Returning false leaves the fling unconsumed for other handlers.
        return false;
    }
}
