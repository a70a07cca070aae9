/*
 * Each move rebuilds the path from scratch, so only the latest rectangle is kept; min and max
 * order the corners so dragging up or left works too.
 */
package photoeditor.brush;

import android.graphics.Path;

/**
 * Rectangle spanned by the touch-down point and the current point.
 */
public final class ShapeBrush extends Brush {
    private float startX;
    private float startY;

    @Override
    public void startTouch(float x, float y) {
        startX = x;
        startY = y;
        path.reset();
    }

    @Override
    public void moveTouch(float x, float y) {
        path.reset();
        path.addRect(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y), Path.Direction.CW);
    }

    @Override
    public void stopTouch() {
    }
}
