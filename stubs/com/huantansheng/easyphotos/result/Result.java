/* Stand-in for EasyPhotos (not served here): the picker's kept result, which the app clears before
 * a new pick. */
package com.huantansheng.easyphotos.result;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class Result {
    public static ArrayList<Photo> photos = new ArrayList<>();
}
