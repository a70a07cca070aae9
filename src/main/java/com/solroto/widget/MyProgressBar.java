/*
 * Draws a progress value from 0 to 100 as a pill-shaped bar and lets the user drag it. Orientation
 * 0 fills from the left edge along the width, and any other value fills from the bottom along the
 * height. onSizeChanged and setMProgress keep radius and progressLength in pixels for onDraw, and
 * touch moves go through adjustProgress in small steps. The listener receives the new value
 * together with true for drag changes and false for setProgress.
 */
package com.solroto.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.util2.AppUtils;

public final class MyProgressBar extends View {
    public final Paint paint = new Paint(5);
    public int progressColor = -14704;
    public int progressBackgroundColor = 1711276032;
    public boolean enable = true;
    public final RectF backgroundRect = new RectF();
    public final RectF progressRect = new RectF();
    public final RectF capRect = new RectF();
    public final Path path = new Path();
    public int orientation;
    /**
     * Half the bar's thickness, which gives both the background and the filled part fully round
     * ends.
     */
    public float radius;
    public float progressLength;
    public int progress;
    public float lastTouchX;
    public float lastTouchY;
    public Function2<? super Integer, ? super Boolean, Unit>
            onProgressListener;

    public final boolean getEnable() {
        return this.enable;
    }

    public final void setEnable(boolean enable) {
        this.enable = enable;
    }

    public final int getProgressColor() {
        return this.progressColor;
    }

    public final void setProgressColor(int color) {
        this.progressColor = color;
        this.invalidate();
    }

    public final int getProgressBackgroundColor() {
        return this.progressBackgroundColor;
    }

    public final void setProgressBackgroundColor(int color) {
        this.progressBackgroundColor = color;
        this.invalidate();
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
        this.invalidate();
    }

    public final int getProgress() {
        return this.progress;
    }

    /**
     * Stores progress without a range check and converts it to pixels. Before the first layout the
     * size is 0, so the length stays 0 until onSizeChanged recomputes it. Example: progress 40 on
     * a 300 px wide horizontal bar gives 120.
     */
    private void setMProgress(int progress) {
        this.progress = progress;
        this.progressLength = this.orientation == 0
                ? (float) progress / 100.0F * (float) this.getWidth()
                : (float) progress / 100.0F * (float) this.getHeight();
        this.invalidate();
    }

    public final void setProgress(int progress) {
        this.setMProgress(progress);
        if (this.onProgressListener != null) {
            this.onProgressListener.invoke(this.progress, false);
        }
    }

    /**
     * Maps the pointer delta of one move event to a step rather than a distance. Magnitudes up to
     * 1 give 0, above 1 up to 2 give 1, and above 2 give 2, with the sign kept. So a 1.5 px move
     * adds 1, and a 30 px move adds only 2.
     */
    public final void adjustProgress(float delta) {
        boolean isInRange1 = -1.0F <= delta && delta <= 1.0F;
        int step;
        if (isInRange1) {
            step = 0;
        } else {
            boolean isInRange2 = 1.0F <= delta && delta <= 2.0F;
            if (isInRange2) {
                step = 1;
            } else if (delta > 2.0F) {
                step = 2;
            } else {
                boolean isInRange3 = -2.0F <= delta && delta < -1.0F;
                step = isInRange3 ? -1 : -2;
            }
        }
        if (step == 0) return;
        int endPos = this.progress + step;
        // A step that would leave the range 0 to 100 is dropped as a whole, so 99 plus 2 stays at
        // 99 and the listener is not called.
        boolean valid = endPos >= 0 && endPos < 101;
        if (valid) {
            setMProgress(this.progress + step);

            if (this.onProgressListener != null)
                 this.onProgressListener.invoke(this.progress, true);

        }
    }

    public final void setOnProgressListener(@Nullable
                                            Function2<? super Integer, ? super Boolean, Unit> listener) {
        this.onProgressListener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppUtils.checkNotNullParam(canvas, "canvas");

        paint.setColor(this.progressBackgroundColor);
        this.backgroundRect.set(0F, 0F, getWidth(), getHeight());
        canvas.drawRoundRect(backgroundRect, radius, radius, paint);

        paint.setColor(this.progressColor);
        if (this.orientation == 0) {
            // A fill shorter than the cap's diameter cannot be drawn as a round rect. Instead the
            // circular segment of the cap circle to the left of a vertical chord at progressLength
            // is drawn.
            if (this.progressLength < this.radius * 2) {
                path.reset();
                // deltaX is the cosine of the half-angle from the circle's center to the chord,
                // and deltaY is half the chord. Example: radius 10 and length 5 give 0.5, a
                // half-chord of about 8.66 and a 60 degree half-angle, so the arc runs from 120 to
                // 240 degrees around the leftmost point at 180.
                float deltaX = (this.radius - this.progressLength) / this.radius;
                float deltaY = (float) Math.sqrt(1 - deltaX * deltaX) * this.radius;
                path.moveTo(this.progressLength, this.radius - deltaY);
                path.lineTo(this.progressLength, this.radius + deltaY);
                float deltaDegree = (float) Math.toDegrees((float) Math.acos(deltaX));

                capRect.set(0F, 0F, radius * 2, radius * 2);
                path.addArc(capRect, 180 - deltaDegree, deltaDegree * 2);
                path.close();
                canvas.drawPath(path, paint);
            } else {
                progressRect.set(0F, 0F, progressLength, getHeight());
                canvas.drawRoundRect(progressRect, radius, radius, paint);
            }
        } else {
            // The same shape, rotated: the chord is horizontal at height minus progressLength, and
            // the arc is centered on 90 degrees, the cap circle's bottom point, since canvas y
            // grows downward.
            if (progressLength < radius * 2) {
                path.reset();
                float deltaX = (radius - progressLength) / radius;
                float deltaY = (float) Math.sqrt(1 - deltaX * deltaX) * radius;
                path.moveTo(radius - deltaY, getHeight() - progressLength);
                path.lineTo(radius + deltaY, getHeight() - progressLength);
                float deltaDegree = (float) Math.toDegrees((float) Math.acos(deltaX));

                capRect.set(0F, getHeight() - radius * 2, radius * 2, getHeight());
                path.addArc(capRect, 90 - deltaDegree, deltaDegree * 2);
                path.close();
                canvas.drawPath(path, paint);
            } else {
                progressRect.set(0F, getHeight() - progressLength, getWidth(), getHeight());
                canvas.drawRoundRect(progressRect, radius, radius, paint);
            }
        }
    }

    /**
     * Radius and length are recomputed from the new size and the stored progress. Example: a 300
     * by 20 horizontal bar at progress 50 gives radius 10 and length 150.
     */
    public void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        if (orientation == 0) {
            radius = (float) newHeight / 2.0F;
            progressLength = (float) progress / 100.0F * (float) newWidth;
        } else {
            radius = (float) newWidth / 2.0F;
            progressLength = (float) progress / 100.0F * (float) newHeight;
        }

    }

    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        AppUtils.checkNotNullParam(event, "event");

        // While the bar is disabled, touches are still reported as handled, so the parent does not
        // get them.
        if (!this.enable) return true;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.lastTouchX = event.getX();
                this.lastTouchY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Deltas are taken between consecutive move events, so each event can change
                // progress by at most 2.
                float deltaX = event.getX() - this.lastTouchX;
                float deltaY = event.getY() - this.lastTouchY;
                this.lastTouchX = event.getX();
                this.lastTouchY = event.getY();

                if (this.orientation == 0) {
                    adjustProgress(deltaX);
                } else {
                    // Negated because screen y grows downward, so dragging up increases progress.
                    adjustProgress(-deltaY);
                }
            }
        }

        return true;
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyProgressBar, 0, 0);

        setProgressBackgroundColor(array.getColor(0, 1711276032));
        setProgressColor(array.getColor(1, -14704));
        setOrientation(array.getInt(3, 0));
        enable = array.getBoolean(2, true);

        array.recycle();
        paint.setStyle(Paint.Style.FILL);
    }
}
