package photoeditor.view;

import android.view.View;

/**
 * The added view that is currently selected (its border shown), or null.
 */
public class DrawingViewHolder {
    public View drawingView;
}
