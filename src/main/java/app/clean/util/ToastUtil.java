package app.clean.util;

import android.widget.Toast;

/**
 * Shows a toast on the application context.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    /** duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public static void showText(String text, int duration) {
        Toast.makeText(AppContextHolder.getContext(), text, duration).show();
    }

    public static void showStringRes(int resId) {
        showText(AppContextHolder.getContext().getString(resId), Toast.LENGTH_SHORT);
    }
}
