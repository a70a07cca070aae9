/*
 * Horizontal scroll view that shows a content view as wide as its parent, with a menu view to its
 * right that a left swipe reveals. A wrap-content horizontal LinearLayout is the single scroll
 * child; contentView and menuView are public fields that nothing in this class assigns.
 */
package app.bottomnav.swipe;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class SwipeMenuLayout extends HorizontalScrollView {
    public View contentView;
    public View menuView;
    public LinearLayout container;

    public SwipeMenuLayout(Context context) {
        super(context, null, 0);

        setHorizontalScrollBarEnabled(false);

        this.container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        this.addView(container, containerLayoutParams);
    }

    public View getContentView() {
        return contentView;
    }

    public View getMenuView() {
        return menuView;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // Any layout change puts the row back in the closed position.
            this.scrollTo(0, 0);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View parent = (View) getParent();
        int width = parent.getMeasuredWidth();
        if (contentView != null) {
            // Making the content exactly as wide as the parent pushes the menu past the right
            // edge; the parent must be a measured View.
            contentView.getLayoutParams().width = width;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // On release the row snaps by menu width: with a 200 px menu the threshold is 100, so
            // releasing at scrollX 120 opens to 200 and at 80 closes to 0; menuView must be
            // non-null here.
            case MotionEvent.ACTION_UP:
                // Snap open when more than half of the menu is revealed, otherwise close
                if (getScrollX() > menuView.getWidth() / 2) {
                    smoothScrollTo(menuView.getWidth(), 0);
                } else {
                    smoothScrollTo(0, 0);
                }
                // Returning true without calling super skips the scroll view's own release
                // handling, so the snap scroll is the only motion started.
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
