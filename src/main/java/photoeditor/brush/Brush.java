package photoeditor.brush;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A stroke's geometry, built up in path from the touch points.
 */
public abstract class Brush implements BrushTouchHandler {
    public final Path path = new Path();

    public void draw(Canvas canvas, Paint paint) {
        canvas.drawPath(path, paint);
    }
}
