package photoeditor.brush;

import android.graphics.Color;

/**
 * Size, opacity, colour and shape of the next stroke.
 */
public final class StrokeStyle {
    public float strokeWidth = 25f;
    public int opacity = 255;
    public int color = Color.BLACK;
    public BrushType brushType = BrushType.PATH;
}
