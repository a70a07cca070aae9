/*
 * Extends ScrollView to forward each scroll change to one ScrollViewListener, together with
 * whether a finger is down. It reports a scroll state only when touch starts or ends.
 */
package com.solroto.clean.ui.clean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll offsets and whether a finger is on it.
 */
public class ObservableScrollView extends ScrollView {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH = 1;

    private ScrollViewListener scrollViewListener;
    /**
     * True after ACTION_DOWN or ACTION_MOVE. Any other masked action, including ACTION_UP,
     * ACTION_CANCEL and the pointer actions, sets it to false.
     */
    private boolean touching;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(l, t, oldl, oldt, touching);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        boolean nowTouching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        // Fires only on a change, so a run of MOVE events gives a single SCROLL_STATE_TOUCH.
        if (nowTouching != touching) {
            touching = nowTouching;
            if (scrollViewListener != null) {
                scrollViewListener.onScrollState(touching ? SCROLL_STATE_TOUCH : SCROLL_STATE_IDLE);
            }
        }
        // The event still goes to ScrollView, so scrolling itself is unchanged.
        return super.onTouchEvent(ev);
    }

    public interface ScrollViewListener {
        void onScrollChanged(int x, int y, int oldX, int oldY, boolean touching);

        void onScrollState(int state);
    }
}
