/*
 * Returns the screen height in pixels, using either the display-metrics height or the real display
 * size. The first call measures the real display once and records in isTablet whether its
 * long-to-short side ratio reaches 1.97; later calls reuse that answer. Only for such displays
 * does it cache the real size per orientation in cachedSizes and return that height.
 */
package app.screen;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import app.clean.util.AppContextHolder;

public class ScreenUtil {

    public volatile static boolean sizeChecked;
    public volatile static boolean isTablet;

    public static int getScreenHeight() {
        boolean tablet;
        if (sizeChecked) {
            tablet = isTablet;
        } else {
            // sizeChecked is set before measuring, and if no WindowManager is available isTablet
            // stays false for the life of the process.
            sizeChecked = true;
            isTablet = false;
            WindowManager windowManager = (WindowManager) AppContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                Point point = new Point();
                display.getRealSize(point);
                float x = point.x;
                float y = point.y;
                // Swapping makes x the long side whatever the orientation; for example 1080 by
                // 2340 gives about 2.17, which sets the flag, while 1080 by 1920 gives about 1.78,
                // which does not.
                if (x < y) {
                    float t = x;
                    x = y;
                    y = t;
                }
                // long side to short side ratio of the real display
                if (x / y >= 1.97f) {
                    isTablet = true;
                }
            }
            tablet = isTablet;
        }

        if (!tablet) {
            Context context = AppContextHolder.getContext();
            if (context != null) {
                return context.getResources().getDisplayMetrics().heightPixels;
            } else {
                // With no context the method returns 0 instead of a height.
                return 0;
            }
        } else {
            Context context = AppContextHolder.getContext();
            int orientation;
            if (context != null) {
                orientation = context.getResources().getConfiguration().orientation;
            } else {
                orientation = AppContextHolder.getContext().getResources().getConfiguration().orientation;
            }
            // Portrait uses slot 0; landscape and any other orientation value use slot 1.
            int orientationIndex = (orientation == Configuration.ORIENTATION_PORTRAIT ? 0 : 1);
            if (cachedSizes[orientationIndex] == null) {
                WindowManager windowManager;
                if (context != null) {
                    windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                } else {
                    windowManager = (WindowManager) AppContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE);
                }
                if (windowManager == null) {
                    // Falls back to the metrics height and caches nothing in this case.
                    return context.getResources().getDisplayMetrics().heightPixels;
                }
                Display display = windowManager.getDefaultDisplay();
                Point point = new Point();
                display.getRealSize(point);
                cachedSizes[orientationIndex] = point;
            }
            // Later calls in the same orientation return this cached height without measuring
            // again.
            return cachedSizes[orientationIndex].y;
        }
    }

    /**
     * Two lazily filled slots, indexed by orientationIndex.
     */
    public volatile static Point[] cachedSizes = new Point[2];

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

}
