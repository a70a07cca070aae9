/*
 * Holds the data for one recommendation card: a title, two styled text lines, a drawable resource
 * id, a button label and a numeric function code. Equality and hashing cover all six fields, and
 * toString gives a readable form for logging.
 */
package app.recommend;

import app.ads.ui.AdViewUtils;

import android.text.SpannableString;

import app.util2.AppUtils;

import api.track.HttpLogger;

import diagnostics.StorageUtils;

public final class RecommendItem {
    public String title;
    public SpannableString content1;
    public SpannableString content2;
    public int imageIcon;
    public String buttonText;
    /**
     * The codes RecommendProvider assigns (101 to 105 and 107) are the ones its setChecked
     * recognises.
     */
    public int functionId;

    @Override
    public boolean equals(Object other) {
        // Fields are compared in declaration order and the first mismatch returns false; the two
        // int fields are compared by value, the rest through AppUtils.equalsNullSafe.
        if (this == other) return true;
        if (!(other instanceof RecommendItem)) return false;
        RecommendItem item = (RecommendItem) other;
        if (!AppUtils.equalsNullSafe(title, item.title)) return false;
        if (!AppUtils.equalsNullSafe(content1, item.content1)) return false;
        if (!AppUtils.equalsNullSafe(content2, item.content2)) return false;
        if (imageIcon != item.imageIcon) return false;
        if (!AppUtils.equalsNullSafe(buttonText, item.buttonText)) return false;
        if (functionId != item.functionId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The usual multiply-by-31 accumulation over the same fields equals compares, in the same
        // order, so that equal items get equal hashes.
        int result = title.hashCode();
        result = 31 * result + content1.hashCode();
        result = 31 * result + content2.hashCode();
        result = 31 * result + imageIcon;
        // folds the button text into the running hash and multiplies by 31
        result = HttpLogger.combineHash(buttonText, 31 * result, 31);
        // functionId is added without a further multiply because the previous step already applied
        // the factor 31.
        return result + functionId;
    }

    @Override
    public String toString() {
        // The label reads RecmedItemModel(...); the last call gets functionId and ')' to finish
        // the text.
        return AdViewUtils.appendIntAndChar(StorageUtils.startBuilder("RecmedItemModel(title=").append(title)
                .append(", content1=").append((Object) content1).append(", content2=").append((Object) content2)
                .append(", imageIcon=").append(imageIcon).append(", buttonText=").append(buttonText)
                .append(", functionId="), functionId, ')');
    }

    public RecommendItem(
        String title,
        SpannableString content1,
        SpannableString content2,
        int imageIcon,
        String buttonText,
        int functionId
    ) {
        // Only title is checked for null; the other object fields are stored as given and may be
        // null.
        AppUtils.checkNotNullParam(title, "title");
        this.title = title;
        this.content1 = content1;
        this.content2 = content2;
        this.imageIcon = imageIcon;
        this.buttonText = buttonText;
        this.functionId = functionId;
    }
}
