/*
 * Callback for a tapped list row, giving its view, item and position.
 */
package app.clean.util;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, T item, int position);
}
