/* Stand-in for EasyPhotos (not served here): the picker's ad hook (the app only holds one). */
package com.huantansheng.easyphotos.models.ad;

public interface AdListener {
}
