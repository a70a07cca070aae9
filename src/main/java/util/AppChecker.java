package util;

import com.blankj.utilcode.util.AppUtils;

/**
 * Whether an app is installed on this phone.
 */
public final class AppChecker {

    private AppChecker() {
    }

    public static boolean isWechatAvailable() {
        return isAppInstalled("com.tencent.mm");
    }

    public static boolean isAppInstalled(String packageName) {
        return AppUtils.isAppInstalled(packageName);
    }
}
