package photoeditor.view;

/** Hands a produced bitmap to the callback registered on it. */
public final class BitmapTargetHolder {
    public static int mode;
    public BitmapCallback bitmapCallback;
}
