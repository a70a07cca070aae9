package virus;

import android.content.Context;
import android.widget.Toast;

/** Shows one toast at a time: a new one replaces the one still showing. */
public final class ToastHelper {

    private Toast toast;

    public void show(Context context, CharSequence text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
