/*
 * Fills a container with a native template ad whose position id is stored as a string resource,
 * read through the container's own context.
 */
package app.ads;

import android.view.ViewGroup;

import androidx.annotation.StringRes;

import ad.callback.AdCallback;

import app.util2.AppUtils;

public final class AdViewLoader {
  public static final void showAdIn(ViewGroup viewGroup, @StringRes int stringRes) {
    String adPositionId = viewGroup.getContext().getString(stringRes);
    AppUtils.checkNotNullMessage(adPositionId, "viewGroup.context.getString(stringRes)");

    AdCallback adCallback = new ViewGroupAdCallback(viewGroup);
    AdSdkInitializer.loadNativeAd(adPositionId, adCallback);
  }
}
