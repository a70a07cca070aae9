/*
 * Draws a smooth curve through the midpoints between accepted touch points, using each raw point
 * as the control point, and stopTouch closes the last half-segment with a straight line.
 */
package photoeditor.brush;

/**
 * Free-hand stroke: a smooth curve through the touch points, skipping moves under 4 px.
 */
public final class PathBrush extends Brush {
    private static final float TOUCH_TOLERANCE = 4f;
    private float lastX;
    private float lastY;

    @Override
    public void startTouch(float x, float y) {
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    @Override
    public void moveTouch(float x, float y) {
        // A move under 4 px on both axes is dropped, e.g. from (10,10) to (12,13).
        if (Math.abs(x - lastX) >= TOUCH_TOLERANCE || Math.abs(y - lastY) >= TOUCH_TOLERANCE) {
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
    }

    @Override
    public void stopTouch() {
        path.lineTo(lastX, lastY);
    }
}
