package surface;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * GL surface whose work is queued onto its render thread and drawn on request.
 */
public class RenderSurfaceView extends GLSurfaceView {
    public RenderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws one more frame. */
    public void refresh() {
        requestRender();
    }

    /** Runs the task on the render thread, where the GL context is current. */
    public void enqueue(Runnable task) {
        queueEvent(task);
    }
}
