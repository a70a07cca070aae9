package photoeditor.view;

import android.view.View;

/**
 * Told once an item view has been added to the editor.
 */
public interface ItemAddListener {
    void onItemAdded(View view);
}
