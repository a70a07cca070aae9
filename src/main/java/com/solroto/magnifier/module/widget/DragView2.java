/*
 * Lets the single child of this frame be dragged by touch inside the frame's bounds by changing
 * the child's translation, and turns a short press into a click. onLayout stores the child in
 * targetView and attaches a DragViewTouchListener built with this view. onDragTouch keeps the
 * press time and the last raw pointer position in public fields between events. computeScroll
 * copies the scroller's position into the child's translation while an animation runs.
 */
package com.solroto.magnifier.module.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

import widget.touch.DragViewTouchListener;

import app.util2.AppUtils;

@SuppressLint("ClickableViewAccessibility")
public final class DragView2 extends FrameLayout {

    /**
     * Moves the child through computeScroll; ACTION_DOWN aborts any running animation so the
     * finger takes over.
     */
    public final Scroller scroller;

    public DragView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        this.scroller = new Scroller(context);
    }

    private final float getTranslationXLeft() {
        return 0 - getTargetView().getLeft();
    }

    /**
     * Highest translationX, at which the child's right edge meets the frame's right edge; the
     * lowest, from getTranslationXLeft, puts its left edge on the frame's left edge. Example:
     * frame width 500, child width 100 and left 50 give a range of -50 to 350.
     */
    private final float getTranslationXRight() {
        return getWidth() - getTargetView().getWidth() - getTargetView().getLeft();
    }


    public View targetView;

    private final View getTargetView() {
        final View view = targetView;
        AppUtils.checkNotNull(view);
        return view;
    }

    public void computeScroll() {
        super.computeScroll();
        // computeScrollOffset is true only while the animation is unfinished; postInvalidate asks
        // for another frame so the translation keeps following it.
        if (this.scroller.computeScrollOffset()) {
            this.getTargetView().setTranslationX((float) this.scroller.getCurrX());
            this.getTargetView().setTranslationY((float) this.scroller.getCurrY());
            this.postInvalidate();
        }
    }

    // Drags the child within this view's bounds; a press shorter than 100 ms counts as a click.
    public static boolean onDragTouch(DragView2 dragView, View v,
                                      MotionEvent event) {
        AppUtils.checkNotNullParam(dragView, "this$0");

        float newTranslationX;
        float newTranslationY;
        float deltaX;
        float deltaY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragView.pressTime = System.currentTimeMillis();
                // Raw screen coordinates are used because the child moves under the finger, which
                // would shift any coordinates measured relative to it.
                dragView.lastRawX = event.getRawX();
                dragView.lastRawY = event.getRawY();
                if (!dragView.scroller.isFinished()) {
                    dragView.scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                deltaX = rawX - dragView.lastRawX;
                deltaY = rawY - dragView.lastRawY;
                newTranslationX = dragView.getTargetView().getTranslationX() + deltaX;
                // The pointer delta is added to the current translation and then clamped, so with
                // the example range a wanted 400 becomes 350. If the child is wider than the
                // frame, the upper bound is below the lower one and the upper bound wins.
                float translationXMin = Math.min(Math.max(dragView.getTranslationXLeft(), newTranslationX), dragView.getTranslationXRight());
                newTranslationY = dragView.getTargetView().getTranslationY() + deltaY;
                float translationYMin = 0 - dragView.getTargetView().getTop();
                float translationYMax = dragView.getHeight() - dragView.getTargetView().getHeight() - dragView.getTargetView().getTop();
                float newTranslationYClamped = Math.min(Math.max(translationYMin, newTranslationY), translationYMax);

                dragView.getTargetView().setTranslationX(translationXMin);
                dragView.getTargetView().setTranslationY(newTranslationYClamped);

                // Updated even when clamping held the child still, so pushing past an edge builds
                // up no lag when the finger turns back.
                dragView.lastRawX = rawX;
                dragView.lastRawY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                long now = System.currentTimeMillis();
                // Only the elapsed time is checked, so a quick flick that moved the child also
                // counts as a click.
                if (now - dragView.pressTime < 100) {
                    dragView.getTargetView().performClick();
                }
                break;
        }
        // Every action is reported as handled, including cancel and any not listed.
        return true;
    }

    public long pressTime;
    public float lastRawX;
    public float lastRawY;

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout fails unless exactly one child is present; the child and its touch listener are
        // set again on each layout pass.
        if (this.getChildCount() != 1) {
            throw new IllegalArgumentException("DragView can only have one child");
        } else {
            this.targetView = this.getChildAt(0);
            this.getTargetView().setOnTouchListener(new DragViewTouchListener(this));
        }
    }
}
