/*
 * Covers two units directly. SwipeDetector.onFling must report a fling to the left as SWIPE_LEFT
 * and a fling to the right as SWIPE_RIGHT, in call order. In VideoPlayDialog, the delete button
 * must call the listener and dismiss the dialog, while cancel dismisses it without a listener set.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog2.VideoPlayDialog;
import ui.gesture.SwipeDetector;

import static org.robolectric.Shadows.shadowOf;

/** Slips mended in place: the swipe's direction and the video dialog's buttons. */
@RunWith(RobolectricTestRunner.class)
public class SlipsTest {

    @Test
    public void aFlingTowardsTheLeftIsALeftSwipe() {
        List<SwipeDetector.SwipeDirection> swipes = new ArrayList<>();
        SwipeDetector detector = new SwipeDetector(RuntimeEnvironment.getApplication(), swipes::add);
        // One down event at x 400 serves both flings.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 300, 0);
        // Up at x 100 with x velocity -2000: 300 pixels towards the left.
        detector.onFling(down, MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 300, 0), -2000, 0);
        // Up at x 700 with velocity +2000: 300 pixels to the right; the list must hold the left
        // swipe first.
        detector.onFling(down, MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 700, 300, 0), 2000, 0);
        assertEquals(List.of(SwipeDetector.SwipeDirection.SWIPE_LEFT, SwipeDetector.SwipeDirection.SWIPE_RIGHT), swipes);
    }

    @Test
    public void theVideoDialogsDeleteConfirmsAndCancelCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] confirmed = {false};
        VideoPlayDialog dialog = VideoPlayDialog.newInstance("a.mp4", "1 MB", "00:10", "WeChat");
        // The listener is set before show, so it is in place when the button is clicked.
        dialog.listener = () -> confirmed[0] = true;
        dialog.show(activity.getFragmentManager(), "video");
        // Idling the main looper runs the pending fragment transaction, so getDialog() has a
        // dialog to search.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getDialog().findViewById(com.sunshine.ygxj.R.id.btn_del).performClick();
        // A second idle lets the dismiss take effect before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmed[0]);
        assertFalse(dialog.isAdded());

        VideoPlayDialog other = VideoPlayDialog.newInstance("b.mp4", "2 MB", "00:20", "QQ");
        other.show(activity.getFragmentManager(), "video2");
        shadowOf(Looper.getMainLooper()).idle();
        // No listener is set on this dialog; cancel only has to remove it.
        other.getDialog().findViewById(com.sunshine.ygxj.R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(other.isAdded());
    }
}
