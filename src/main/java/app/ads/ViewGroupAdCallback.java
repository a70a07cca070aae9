/*
 * Adapts an ad request to a container: when an ad is filled, it is shown in the ViewGroup given at
 * construction.
 */
package app.ads;

import android.view.ViewGroup;

import ad.callback.AdCallback;

import ad.model.AdInfo;

import app.util2.AppUtils;

public final class ViewGroupAdCallback extends AdCallback {
  public final ViewGroup viewGroup;

  public ViewGroupAdCallback(ViewGroup viewGroup) {
    this.viewGroup = viewGroup;
  }

  @Override
  public void onAdFilled(AdInfo adInfo) {
    AppUtils.checkNotNullParam(adInfo, "adInfo");
    adInfo.showIn(viewGroup);
  }
}
