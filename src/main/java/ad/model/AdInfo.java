/*
 * Mutable record of one ad request, holding fixed ids and type plus state that the event listener
 * updates as the ad fills, shows and closes. showIn places the ad in a container, preferring a
 * stored view and otherwise handing the container to baseAd. setLoaded stamps the time whenever
 * loaded becomes true. equals and hashCode cover every field except loaded and loadedTime, so
 * their results shift as the mutable fields change.
 */
package ad.model;

import ad.core.BaseAd;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.util2.AppUtils;

public final class AdInfo {

    public final String requestId;
    public final String adPositionId;
    public final AdType adType;
    public String union;
    public View view;
    public BaseAd baseAd;
    public boolean rewarded;
    public boolean againRewarded;
    public boolean loaded;
    public long loadedTime;
    public double ecpm;

    // Set bits in defaults select the default value of the matching argument;
    // view and baseAd always start out as null.
    public AdInfo(String requestId, String adPositionId, AdType adType, String union, View view, BaseAd baseAd, boolean rewarded, boolean againRewarded, double ecpm, int defaults) {
        // For example, defaults of 8 plus 256 (264) replaces union with an empty string and ecpm
        // with 0.0, while rewarded and againRewarded keep the given values; union is null-checked
        // after this, so a null union passes only when bit 8 is set.
        String unionValue;
        if ((defaults & 8) != 0) {
            unionValue = "";
        } else {
            unionValue = union;
        }
        AppUtils.checkNotNullParam(adPositionId, "adPositionId");
        AppUtils.checkNotNullParam(adType, "adType");
        AppUtils.checkNotNullParam(unionValue, "union");
        boolean isRewarded = (defaults & 64) != 0 ? false : rewarded;
        boolean isAgainRewarded = (defaults & 128) != 0 ? false : againRewarded;
        double ecpmValue = (defaults & 256) != 0 ? 0.0d : ecpm;
        this.requestId = requestId;
        this.adPositionId = adPositionId;
        this.adType = adType;
        this.union = unionValue;
        this.view = null;
        this.baseAd = null;
        this.rewarded = isRewarded;
        this.againRewarded = isAgainRewarded;
        this.ecpm = ecpmValue;
    }

    /**
     * loadedTime keeps the last moment loaded became true; clearing loaded does not reset it.
     */
    public final void setLoaded(boolean loaded) {
        this.loaded = loaded;
        if (loaded) {
            this.loadedTime = System.currentTimeMillis();
        }
    }

    /**
     * Does nothing when the view has no parent or its parent is not a ViewGroup.
     */
    public final void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        ViewGroup viewGroup = null;
        if (parent instanceof ViewGroup)
            viewGroup = (ViewGroup) parent;
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
    }

    /**
     * The container is made visible even when there turns out to be nothing to show.
     */
    public final void showIn(ViewGroup viewGroup) {
        AppUtils.checkNotNullParam(viewGroup, "viewGroup");
        viewGroup.setVisibility(View.VISIBLE);
        View view = this.view;
        if (view != null) {
            if (view != null) {
                removeFromParent(view);
            }
            // Detaching first keeps addView from throwing for a view that already has a parent,
            // and clearing the container leaves only this ad in it.
            viewGroup.removeAllViews();
            viewGroup.addView(this.view);
        } else {
            // With no view, baseAd renders into the container itself; with neither, nothing is
            // added.
            BaseAd baseAd = this.baseAd;
            if (baseAd == null)
                return;
            if (baseAd != null) {
                baseAd.showInContainer(viewGroup);
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AdInfo))
            return false;
        AdInfo adInfo = (AdInfo) other;
        if (!AppUtils.equalsNullSafe(this.requestId, adInfo.requestId))
            return false;
        if (!AppUtils.equalsNullSafe(this.adPositionId, adInfo.adPositionId))
            return false;
        if (this.adType != adInfo.adType)
            return false;
        if (!AppUtils.equalsNullSafe(this.union, adInfo.union))
            return false;
        if (!AppUtils.equalsNullSafe(this.view, adInfo.view))
            return false;
        if (!AppUtils.equalsNullSafe(this.baseAd, adInfo.baseAd))
            return false;
        if (this.rewarded != adInfo.rewarded)
            return false;
        if (this.againRewarded != adInfo.againRewarded)
            return false;
        if (!AppUtils.equalsNullSafe(this.ecpm, adInfo.ecpm))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash is added and the sum multiplied by 31, in the same order as equals;
        // ecpm folds its 64 bits into an int by XORing the high half into the low half.
        int result = this.requestId.hashCode() * 31;
        result = (this.adPositionId.hashCode() + result) * 31;
        result = (this.adType.hashCode() + result) * 31;
        result = (this.union.hashCode() + result) * 31;
        result = (result + (this.view == null ? 0 : this.view.hashCode())) * 31;
        result = (result + (this.baseAd != null ? this.baseAd.hashCode() : 0)) * 31;
        result = (result + (this.rewarded ? 1 : 0)) * 31;
        result = (result + (this.againRewarded ? 1 : 0)) * 31;
        long ecpmBits = Double.doubleToLongBits(ecpm);
        return result + (int) (ecpmBits ^ (ecpmBits >>> 32));
    }

    @Override
    public String toString() {
        return "AdInfo(requestId=" + this.requestId
                + ", adPositionId=" + this.adPositionId
                + ", adType=" + this.adType
                + ", union=" + this.union
                + ", view=" + this.view
                + ", baseAd=" + this.baseAd
                + ", isRewarded=" + this.rewarded
                + ", isAgainRewarded=" + this.againRewarded
                + ", ecpm=" + this.ecpm
                + ')';
    }

}
