/*
 * Removes a view from its parent; a null view, or a parent that is not a ViewGroup, is left
 * untouched.
 */
package ad.common;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUtil {

    private ViewUtil() {
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
