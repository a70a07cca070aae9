package app.model;

/**
 * Immutable: both coordinates are final and set once here.
 */
public final class DoublePoint {

    // Only the last two arguments are kept.
    public DoublePoint(double startX, double startY, double x, double y) {
        this.x = x;
        this.y = y;
    }

    public final double x;
    public final double y;
}
