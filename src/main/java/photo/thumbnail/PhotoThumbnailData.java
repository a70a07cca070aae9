/*
 * Value type holding a non-null photo path and a mutable selected flag. equals and hashCode both
 * use the two fields, so toggling selected changes how an instance compares and hashes.
 */
package photo.thumbnail;


import app.util2.AppUtils;

public final class PhotoThumbnailData {
    public final String path;
    public boolean selected;

    public PhotoThumbnailData(final String path, final boolean selected, final int mask) {
        AppUtils.checkNotNullParam(path, "path");
        // bit 2 of mask means "selected" was not given and defaults to false
        final boolean selectedOrDefault = (mask & 2) != 0 ? false : selected;
        this.path = path;
        this.selected = selectedOrDefault;
    }

    public PhotoThumbnailData(final String path, final boolean selected) {
        AppUtils.checkNotNullParam(path, "path");
        this.path = path;
        this.selected = selected;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoThumbnailData)) {
            return false;
        }
        final PhotoThumbnailData that = (PhotoThumbnailData)other;
        if (!AppUtils.equalsNullSafe(this.path, that.path)) {
            return false;
        }
        return this.selected == that.selected;
    }

    @Override
    public int hashCode() {
        // Computed as path hash * 31 + 1 when selected, else + 0. For example, a path hashing to 1
        // that is selected gives 32.
        int r = this.path.hashCode() * 31;
        return r + (this.selected ? 1 : 0);
    }

    @Override
    public String toString() {
        // The selected flag is printed under the label "isSelect".
        return "PhotoThumbnailData(path=" + this.path + ", isSelect=" + this.selected + ')';
    }
}
