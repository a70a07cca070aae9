package font;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The typeface of the big size figures.
 */
public final class FontHelper {

    private FontHelper() {
    }

    public static void applyFont(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }
}
