package photoeditor.brush;

/**
 * Shapes the brush can draw: free path, straight line, rectangle and oval (DOT).
 */
public enum BrushType {
    PATH,
    LINE,
    RECTANGLE,
    DOT
}
