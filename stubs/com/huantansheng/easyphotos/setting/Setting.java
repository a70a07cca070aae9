/* Stand-in for EasyPhotos (not served here): the picker's static settings, under the names the
 * app uses. */
package com.huantansheng.easyphotos.setting;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

public class Setting {
    public static ImageEngine imageEngine;
    public static boolean compressEnabled;
    public static int selectionMode;
    public static int maxCount = 1;
    public static boolean showCamera;
    public static String fileProviderAuthority;
    // The rest are reset by the app's picker launcher before each pick.
    public static int minWidth = 1;
    public static int minHeight = 1;
    public static long minSize = 1;
    public static boolean photoAdIsOk;
    public static boolean albumItemsAdIsOk;
    public static ArrayList<Photo> selectedPhotos = new ArrayList<>();
    public static String originalMenuUnusableHint = "";
    public static int cameraLocation = 1;
    public static boolean onlyStartCamera;
    public static boolean showPuzzleMenu = true;
    public static List<String> filterTypes = new ArrayList<>();
    public static boolean showGif;
    public static boolean showVideo;
    public static boolean showCleanMenu = true;
    public static long videoMaxSecond = Long.MAX_VALUE;
    public static boolean showOriginalMenu = true;

    /** Whether the picker is limited to the given type ("gif", "video", ...). */
    public static boolean isFilter(String type) {
        for (String filterType : filterTypes) {
            if (filterType.equalsIgnoreCase(type)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOnlyVideo() {
        return filterTypes.size() == 1 && filterTypes.get(0).equals("video");
    }
}
