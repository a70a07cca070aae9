/*
 * Flags emulator builds by matching known emulator marks in the build fingerprint, model, hardware
 * and product fields, and returns code 1001 or 0.
 */
package app.device;

import android.content.Context;
import android.os.Build;

/**
 * 1001 when the build looks like an emulator's, else 0: one of the device checks.
 */
public final class EmulatorChecker {

    private EmulatorChecker() {
    }

    public static int check(Context context) {
        // A null fingerprint is treated as empty so the string tests run without throwing.
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        boolean emulator = fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
        return emulator ? 1001 : 0;
    }
}
