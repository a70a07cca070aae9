package app.device;

import android.content.Context;

import java.io.File;

/**
 * Root detection: one of the device checks.
 */
public final class RootChecker {

    private RootChecker() {
    }

    public static final class Detector {

        private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su"};

        private Detector() {
        }

        /** 1003 when an su binary is present, else 0. */
        public static int check(Context context) {
            for (String path : SU_PATHS) {
                if (new File(path).exists()) {
                    return 1003;
                }
            }
            return 0;
        }
    }
}
