package photoeditor.brush;

/**
 * Receives the touch points of one stroke: down, each move, and up.
 */
public interface BrushTouchHandler {
    void startTouch(float x, float y);

    void moveTouch(float x, float y);

    void stopTouch();
}
