/*
 * Callback that receives a finished Bitmap through its single method.
 */
package photoeditor.view;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
