/*
 * Shows a zoomed circular view of a bitmap over its parent. The bitmap is scaled to cover the
 * parent and placed so that the part under the view follows the view as it is translated, then it
 * is magnified by scaleFactor about the view's center. A white ring is drawn on the edge, and the
 * view is clipped to a circle outline. Changing the bitmap, zoom, size or translation calls
 * invalidate so that onDraw runs again with the new values.
 */
package com.solroto.magnifier.module.widget;

import app.convert.CommonUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import widget.touch.CircleOutlineProvider;

import app.util2.AppUtils;

public final class MagnifierView extends View {

    public MagnifierView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        this.setOutlineProvider(new CircleOutlineProvider());
        this.setClipToOutline(true);
    }

    public final float minScaleFactor = 1f;
    public final float maxScaleFactor = 10f;

    public final float strokeWidth = CommonUtils.dpToPx(2);

    public Bitmap bitmap;
    public int viewWidth;
    public int viewHeight;

    public float scaleFactor = 2f;
    public final Paint paint = new Paint(5);

    public final float getMinScaleFactor() {
        return this.minScaleFactor;
    }

    public final float getMaxScaleFactor() {
        return this.maxScaleFactor;
    }

    public final float getScaleFactor() {
        return this.scaleFactor;
    }

    /**
     * Clamps to the range 1 to 10 before storing, so 12 is stored as 10 and 0.5 as 1.
     */
    public final void setScaleFactor(float scaleFactor) {
        if (scaleFactor < this.minScaleFactor) {
            scaleFactor = this.minScaleFactor;
        } else if (scaleFactor > this.maxScaleFactor) {
            scaleFactor = this.maxScaleFactor;
        }

        this.scaleFactor = scaleFactor;
        this.invalidate();
    }

    public final Matrix matrix = new Matrix();

    /**
     * onDraw reads the translation to shift the image, so moving the view must also redraw its
     * content.
     */
    @Override
    public void setTranslationX(float translationX) {
        super.setTranslationX(translationX);
        this.invalidate();
    }

    @Override
    public void setTranslationY(float translationY) {
        super.setTranslationY(translationY);
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {

        if (canvas == null) return;

        ViewParent viewParent = this.getParent();
        View parent = viewParent instanceof View ? (View) viewParent : null;
        if (parent != null && this.bitmap != null) {
            Integer bitmapWidth = bitmap == null ? null : bitmap.getWidth();
            if (bitmapWidth != null && bitmap != null) {
                Integer bitmapHeight = bitmap == null ? null : bitmap.getHeight();
                if (bitmapHeight != null) {

                    int mViewWidth = parent.getWidth();
                    int mViewHeight = parent.getHeight();

                    float scaleX = mViewWidth / (float) bitmapWidth;
                    float scaleY = mViewHeight / (float) bitmapHeight;
                    // Taking the larger factor makes the bitmap cover the whole parent. Example: a
                    // 1000 by 2000 bitmap in a 1080 by 1920 parent gives 1.08 and 0.96, so 1.08 is
                    // used.
                    float scale = Math.max(scaleX, scaleY);

                    // Subtracting half the scaled bitmap and adding half the view centers the
                    // bitmap on the view. Subtracting the translation shifts it back as the view
                    // moves, so each image point stays at the same screen spot. With the example,
                    // a view 200 wide and zero translation, x is -540 + 100 = -440.
                    float translatedX = -bitmapWidth * scale / 2 - this.getTranslationX() + this.viewWidth / 2;
                    float translatedY = -bitmapHeight * scale / 2 - this.getTranslationY() + this.viewHeight / 2;

                    this.matrix.reset();
                    this.matrix.postScale(scale, scale, 0, 0);

                    this.matrix.postTranslate(translatedX, translatedY);

                    // This is applied last and around the view center, so the zoom keeps the
                    // center fixed; a factor of 2 doubles what lies under the lens.
                    this.matrix.postScale(this.scaleFactor, this.scaleFactor, this.viewWidth / (float) 2, this.viewHeight / (float) 2);
                    canvas.drawBitmap(this.bitmap, this.matrix, this.paint);
                }
            }
        }


        this.paint.setColor(Color.WHITE);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setStyle(Paint.Style.STROKE);
        float centerX = (float) this.viewWidth / (float) 2;
        float centerY = (float) this.viewHeight / (float) 2;
        // The radius is pulled in by half the stroke so that the whole ring lies inside the view
        // and its circular clip.
        float outerRadius = (float) this.viewWidth / (float) 2;
        float halfStroke = this.strokeWidth / 2;
        canvas.drawCircle(centerX, centerY, outerRadius - halfStroke, this.paint);
    }

    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.viewWidth = width;
        this.viewHeight = height;
        this.invalidate();
    }

    public final void setBitmap(Bitmap bitmap) {
        AppUtils.checkNotNullParam(bitmap, "bitmap");
        this.bitmap = bitmap;
        this.invalidate();
    }
}
