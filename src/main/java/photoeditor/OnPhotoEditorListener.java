package photoeditor;

import android.view.View;

import photoeditor.view.ViewType;

/**
 * Editor events: a text view tapped for editing, and views added or removed.
 */
public interface OnPhotoEditorListener {
    void onEditTextChangeListener(View rootView, String text, int colorCode);

    void onAddViewListener(ViewType viewType, int numberOfAddedViews);

    void onRemoveViewListener(ViewType viewType, int numberOfAddedViews);
}
