package photoeditor.brush;

/**
 * Straight line from the touch-down point to the current point.
 */
public final class LineBrush extends Brush {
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
        path.moveTo(startX, startY);
        path.lineTo(x, y);
    }

    @Override
    public void stopTouch() {
    }
}
