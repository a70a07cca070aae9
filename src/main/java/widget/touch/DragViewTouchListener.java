/*
 * Touch listener that passes every event, together with the touched view, to DragView2's static
 * drag handler for the stored view.
 */
package widget.touch;

import android.view.MotionEvent;
import android.view.View;

import com.solroto.magnifier.module.widget.DragView2;

public final class DragViewTouchListener implements View.OnTouchListener {
    public final DragView2 view;

    public DragViewTouchListener(DragView2 view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        DragView2.onDragTouch(this.view, view, motionEvent);
        // Returning true consumes every event, so no other touch handling on the view receives it.
        return true;
    }
}
