package photoeditor.brush;

import android.graphics.Paint;

/**
 * One drawn stroke: its brush geometry and the paint it is drawn with.
 */
public final class BrushStroke {
    public final Brush brush;
    public final Paint paint;

    public BrushStroke(Brush brush, Paint paint) {
        this.brush = brush;
        this.paint = paint;
    }
}
