/*
 * Draws a faint full ring and, on top of it, a blue arc that starts at twelve o'clock and sweeps
 * by currentValue's share of maxValue. progressTo builds an animator from the current value to a
 * target, with an update listener that holds this view; the caller starts it.
 */
package com.solroto.clean.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import clean.ui.ArcProgressAnimatorListener;

/**
 * A ring whose arc shows currentValue of maxValue; progressTo animates it there, telling the
 * progress listener each frame.
 */
public class ArcProgressBar extends View {

    public interface OnProgressListener {
        void onProgress(float progress);
    }

    public float currentValue;
    /**
     * The sweep is 360 * currentValue / maxValue, so a value of 25 out of 100 draws a quarter
     * ring.
     */
    public float maxValue = 100f;
    public OnProgressListener progressListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // An 8 dp stroke: at density 3 it is 24 px wide.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 8);
    }

    public void setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
    }

    /** An animator, not yet started, that moves the arc from where it is to value. */
    public ValueAnimator progressTo(float value, long duration) {
        // Starts from currentValue at call time, so a second call continues from wherever the arc
        // stands.
        ValueAnimator animator = ValueAnimator.ofFloat(currentValue, value).setDuration(duration);
        animator.addUpdateListener(new ArcProgressAnimatorListener(this));
        return animator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so insetting by half its width keeps it inside
        // the view.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(0x33FFFFFF);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF2D7BFF);
        // -90 degrees is the top, and positive sweeps run clockwise.
        canvas.drawArc(oval, -90, 360 * currentValue / maxValue, false, paint);
    }
}
