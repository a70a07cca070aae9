/*
 * Immutable value describing one bottom-navigation tab: its id, normal and selected drawable
 * resources, an optional Lottie asset string, a title and the Fragment class to show. All six
 * fields are public finals set once in the constructor, and equals, hashCode and toString are each
 * built from those same six fields.
 */
package app.bottomnav.model;

import api.track.HttpLogger;

import app.ads.ui.AdViewUtils;

import app.util2.AppUtils;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import diagnostics.StorageUtils;

public final class BottomEntity {
    public final int id;

    @DrawableRes
    public final int drawable;
    public final String lottie;
    public final String title;
    public final Class<? extends Fragment> fragment;

    @DrawableRes
    public final int selectDrawableRes;

    public BottomEntity(int id, @DrawableRes int drawable, String lottie, String title, Class<? extends Fragment> fragment, @DrawableRes int selectDrawableRes) {
        this.id = id;
        this.drawable = drawable;
        this.lottie = lottie;
        this.title = title;
        this.fragment = fragment;
        this.selectDrawableRes = selectDrawableRes;
    }

    @Override
    public String toString() {
        StringBuilder sb = StorageUtils.startBuilder("BottomEntity(id=");
        sb.append(this.id);
        sb.append(", drawable=");
        sb.append(this.drawable);
        sb.append(", lottie=");
        sb.append((Object) this.lottie);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", fragment=");
        sb.append(this.fragment);
        sb.append(", selectDrawableRes=");
        return AdViewUtils.appendIntAndChar(sb, this.selectDrawableRes, ')');
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31; lottie may be null and then
        // contributes 0.
        int hash = (this.id * 31 + this.drawable) * 31;
        hash = (hash + (this.lottie == null ? 0 : this.lottie.hashCode())) * 31;
        // The fragment class is dereferenced without a null check, so hashCode requires a non-null
        // fragment, while equals tolerates null there.
        return (this.fragment.hashCode() + HttpLogger.hashAndMultiply(this.title, hash, 31)) * 31 + this.selectDrawableRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof BottomEntity)) {
            return false;
        }

        BottomEntity bottomEntity = (BottomEntity) other;

        // The int fields are compared before the null-safe object comparisons, and the first field
        // that differs ends the check with false.
        if (this.id != bottomEntity.id) {
            return false;
        }

        if (this.drawable != bottomEntity.drawable) {
            return false;
        }

        if (!AppUtils.equalsNullSafe(this.lottie, bottomEntity.lottie)) {
            return false;
        }
        if (!AppUtils.equalsNullSafe(this.title, bottomEntity.title)) {
            return false;
        }
        if (!AppUtils.equalsNullSafe(this.fragment, bottomEntity.fragment)) {
            return false;
        }
        return this.selectDrawableRes == bottomEntity.selectDrawableRes;
    }
}
