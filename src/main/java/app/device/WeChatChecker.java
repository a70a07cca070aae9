/*
 * Returns 0 when the package manager finds the checked package, and 1013 when it throws
 * NameNotFoundException.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

public class WeChatChecker {

   public static int getWeChatStatus(Context context) {
      boolean installed;
      try {
         context.getPackageManager().getApplicationInfo("com.tencent.mm", 0);
         installed = true;
      } catch (PackageManager.NameNotFoundException e) {
         installed = false;
      }
      return installed? 0: 1013;
   }
}
