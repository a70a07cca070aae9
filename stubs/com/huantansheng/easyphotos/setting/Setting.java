/* Stand-in for EasyPhotos (not served here): the picker's static settings, under the names the
 * app uses. */
package com.huantansheng.easyphotos.setting;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class Setting {
    public static ImageEngine imageEngine;
    public static boolean compressEnabled;
    public static int selectionMode;
    public static int maxCount = 1;
    public static boolean showCamera;
    public static String fileProviderAuthority;
}
