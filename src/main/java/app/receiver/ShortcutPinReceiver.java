/*
 * Logs a fixed marker line each time this broadcast arrives; the context and intent are not read.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util2.AppUtils;

public final class ShortcutPinReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppUtils.logError("========ShortcutPinReceiver==============");
    }
}
