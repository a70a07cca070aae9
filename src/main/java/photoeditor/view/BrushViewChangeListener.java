package photoeditor.view;

/**
 * Told when a stroke starts and ends on a DrawingView, and when the finished stroke is added.
 */
public interface BrushViewChangeListener {
    void onStartDrawing();

    void onStopDrawing();

    void onViewAdd(DrawingView drawingView);
}
