/*
 * PointF subclass that adds a static in-place normalization to unit length.
 */
package photoeditor.view;

import android.graphics.PointF;

/**
 * Point used as a 2D vector.
 */
public final class Vector2 extends PointF {
    /**
     * Divides both components by the length, so (3, 4) becomes (0.6, 0.8); a zero vector gives NaN
     * components.
     */
    public static final void normalize(Vector2 vector) {
        float x = vector.x;
        float y = vector.y;
        float length = (float) Math.sqrt(x * x + y * y);
        vector.x /= length;
        vector.y /= length;
    }
}
