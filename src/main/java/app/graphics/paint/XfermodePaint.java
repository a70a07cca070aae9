/*
 * Paint subclass whose constructors optionally pass flags to Paint and install a new
 * PorterDuffXfermode built from the given mode.
 */
package app.graphics.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import androidx.annotation.NonNull;

/**
 * Paint that can be created with a PorterDuff transfer mode.
 */
public class XfermodePaint extends Paint {
    public XfermodePaint() {
    }

    public XfermodePaint(int flags) {
        super(flags);
    }

    public XfermodePaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public XfermodePaint(int flags, PorterDuff.Mode mode) {
        // Flags are set by the superclass constructor before the transfer mode is installed on
        // top.
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    // Text locales are ignored.
    @Override
    public void setTextLocales(@NonNull LocaleList locales) {
    }
}
