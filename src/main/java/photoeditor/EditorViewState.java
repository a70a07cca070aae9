package photoeditor;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import photoeditor.view.DrawingViewHolder;

/**
 * Views added to the editor in order, and the views undone since, for redo.
 */
public class EditorViewState extends DrawingViewHolder {
    public final List<View> addedViews = new ArrayList<>();
    public final Stack<View> redoViews = new Stack<>();

    public boolean containsAddedView(View view) {
        return addedViews.contains(view);
    }

    public int getAddedViewsCount() {
        return addedViews.size();
    }

    public void pushRedoView(View view) {
        redoViews.push(view);
    }
}
