/*
 * Turns touch sequences into brush strokes kept on a stack and repaints them in order on each
 * draw. A down event builds a paint from the current StrokeStyle, or a pixel-clearing eraser
 * paint, picks a brush by the style's brush type, pushes the stroke and starts it. Move events
 * extend the stroke, and an up event finishes it and drops strokes whose bounds lie inside the
 * top-left 4 px corner. The view starts hidden and is shown by switching brush mode on.
 */
package photoeditor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Stack;

import app.util2.AppUtils;
import photoeditor.brush.Brush;
import photoeditor.brush.BrushStroke;
import photoeditor.brush.BrushTouchHandler;
import photoeditor.brush.BrushType;
import photoeditor.brush.DotBrush;
import photoeditor.brush.LineBrush;
import photoeditor.brush.PathBrush;
import photoeditor.brush.ShapeBrush;
import photoeditor.brush.StrokeStyle;

/**
 * View that records brush and eraser strokes from touch input and draws them.
 */
public final class DrawingView extends View {

    /**
     * Strokes in paint order: onDraw iterates from the bottom of the stack, so later strokes,
     * erasers included, draw over earlier ones.
     */
    public final Stack<BrushStroke> drawnShapes;
    /**
     * Handed out with drawnShapes by getDrawingPath; within this class it is only created.
     */
    public final Stack<BrushStroke> redoShapes;

    public BrushViewChangeListener brushViewChangeListener;
    /**
     * Set on each down event and left in place after the up event, even when that stroke has been
     * removed from drawnShapes.
     */
    public BrushStroke currentShape;
    /**
     * Supplies width, color, opacity and brush type; when it is null, new strokes get default
     * paint values and a path brush.
     */
    public StrokeStyle currentShapeBuilder;

    public boolean drawingEnabled;
    /**
     * setBrushDrawingMode always sets this to the inverse of drawingEnabled, and touches are
     * ignored while drawing is off, so an eraser stroke needs this flag set directly while
     * drawingEnabled stays true.
     */
    public boolean eraseMode;
    /**
     * Stroke width given to eraser paint in place of the style's width.
     */
    public float eraserSize = 50f;

    public DrawingView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defaultsMask) {
        // attrs is not passed on; bit 4 of defaultsMask selects the default style 0
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        drawnShapes = new Stack<>();
        redoShapes = new Stack<>();
        // A hardware layer lets the eraser's CLEAR transfer mode act on this view's own layer
        // pixels.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Stays hidden until setBrushDrawingMode(true) makes it visible.
        setVisibility(GONE);
        // A default style is in place so createPaint and the brush choice have values before any
        // setCurrentShapeBuilder call.
        currentShapeBuilder = new StrokeStyle();
    }

    /**
     * return a fully constructed paint object
     */
    public final Paint createPaint() {

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        // Width, color and then alpha are applied in that order, because setColor also sets alpha
        // from the color and setAlpha must override it afterwards.
        if (currentShapeBuilder != null) {
            paint.setStrokeWidth(currentShapeBuilder.strokeWidth);
            paint.setColor(currentShapeBuilder.color);
            paint.setAlpha(currentShapeBuilder.opacity);
        }

        return paint;
    }

    /**
     * set the drawing mode to brush
     *
     * @param brushDrawingMode brush drawing mode enables on true
     */
    public final void setBrushDrawingMode(final boolean brushDrawingMode) {
        this.drawingEnabled = brushDrawingMode;
        this.eraseMode = !brushDrawingMode;
        // Switching off does not hide the view, so the existing strokes stay visible.
        if (this.drawingEnabled)
            setVisibility(VISIBLE);
    }

    /**
     * @return return current brush shape
     */
    public final BrushStroke getCurrentShape$camera_release() {
        return currentShape;
    }

    public final StrokeStyle getCurrentShapeBuilder() {
        return currentShapeBuilder;
    }

    /**
     * gives all the drawn path with their paints till now in the current view
     *
     * @return stack of brush strokes that have been created in this view
     */
    public final Pair<Stack<BrushStroke>, Stack<BrushStroke>> getDrawingPath() {
        // Returns the live stacks, not copies, so changes made by the caller show on the next
        // draw.
        return new Pair<Stack<BrushStroke>, Stack<BrushStroke>>(this.drawnShapes, this.redoShapes);
    }


    public final float getEraserSize() {
        return this.eraserSize;
    }


    @Override
    public void onDraw(final Canvas canvas) {
        AppUtils.checkNotNullParam(canvas, "canvas");
        for (BrushStroke stroke : drawnShapes) {
            if (stroke != null) {
                Brush brush = stroke.brush;
                if (brush != null) {
                    // Each brush draws with the paint built when its stroke began, so later style
                    // changes leave old strokes as they were.
                    brush.draw(canvas, stroke.paint);
                }
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(@NonNull final MotionEvent event) {
        AppUtils.checkNotNullParam(event, "event");
        // Returning false while drawing is off lets the touch pass on; every event past this point
        // returns true and triggers a redraw.
        if (!drawingEnabled) return false;

        final float touchX = event.getX();
        final float touchY = event.getY();


        // getAction is not masked, so cancel and extra-finger events match no case and only cause
        // a redraw.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Paint paint = createPaint();
                // A path brush is the default, kept for eraser strokes and whenever the style or
                // its brush type is null.
                Brush brushTouchHandler = new PathBrush();
                if (eraseMode) {
                    // The eraser takes a fresh paint with eraserSize as its width and CLEAR mode,
                    // so its stroke removes pixels instead of adding color.
                    paint = createPaint();
                    paint.setStrokeWidth(eraserSize);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                } else {
                    BrushType brushType = currentShapeBuilder == null ? null : currentShapeBuilder.brushType;
                    if (brushType != null) {
                        switch (brushType) {
                            case PATH:
                                brushTouchHandler = new PathBrush();
                                break;
                            case LINE:
                                brushTouchHandler = new LineBrush();
                                break;
                            case RECTANGLE:
                                brushTouchHandler = new ShapeBrush();
                                break;
                            case DOT:
                                brushTouchHandler = new DotBrush();
                                break;
                        }
                    }
                }
                currentShape = new BrushStroke(brushTouchHandler, paint);
                drawnShapes.push(currentShape);

                // The listener hears onStartDrawing before the brush receives its first point.
                if (brushViewChangeListener != null) {
                    brushViewChangeListener.onStartDrawing();
                }

                BrushStroke shape = currentShape;
                if (shape != null) {
                    BrushTouchHandler handler = shape.brush;
                    if (handler != null) {
                        handler.startTouch(touchX, touchY);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {

                BrushStroke shape = currentShape;
                if (shape != null) {
                    BrushTouchHandler caller = shape.brush;
                    if (caller != null) {
                        caller.moveTouch(touchX, touchY);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {

                BrushStroke shape = currentShape;
                if (shape != null) {
                    shape.brush.stopTouch();
                    Brush shapes = shape.brush;
                    boolean b = false;
                    if (shapes != null) {
                        RectF mRectF = new RectF();
                        // Exact bounds of the brush path decide the drop test below: the stroke is
                        // removed only when all four edges are under 4. A tap at (2, 3) gives
                        // bounds 2..2 by 3..3 and is removed, while a tap at (100, 100) is kept
                        // although it is just as small.
                        shapes.path.computeBounds(mRectF, true);
                        RectF rectF = mRectF;
                        int mRectFBounds = 4;
                        b = rectF.top < (float) mRectFBounds && rectF.bottom < (float) mRectFBounds &&
                                rectF.left < (float) mRectFBounds && rectF.right < (float) mRectFBounds;
                    }

                    if (b) {
                        drawnShapes.remove(currentShape);
                    }
                    BrushViewChangeListener listener = brushViewChangeListener;
                    if (listener != null) {
                        listener.onStopDrawing();
                        // onViewAdd is reported after every up event that has a current stroke,
                        // even when that stroke was just removed.
                        listener.onViewAdd(this);
                    }
                }

                break;
            }
        }
        invalidate();
        return true;
    }


    public final void setBrushViewChangeListener(final BrushViewChangeListener brushViewChangeListener) {
        this.brushViewChangeListener = brushViewChangeListener;
    }

    /**
     * <p>
     * set current brush shape
     *
     * @param shape current brush shape
     */
    public final void setCurrentShape$camera_release(final BrushStroke shape) {
        this.currentShape = shape;
    }

    /**
     * <p>
     * set current shape builder class
     *
     * @param shapeBuilder to give shape,size,color and alpha to brush
     */
    public final void setCurrentShapeBuilder(final StrokeStyle shapeBuilder) {
        // Affects only strokes started afterwards, since each stroke builds its paint and brush on
        // its down event.
        this.currentShapeBuilder = shapeBuilder;
    }

    /**
     * <p>
     * set eraser size
     *
     * @param eraserSize size for eraser
     */
    public final void setEraserSize(final float eraserSize) {
        // Read on the next eraser down event; existing eraser strokes keep their width.
        this.eraserSize = eraserSize;
    }
}
