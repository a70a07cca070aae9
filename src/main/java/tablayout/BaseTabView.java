package tablayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One item of the bottom navigation bar: a title, two icons and a message badge.
 */
public abstract class BaseTabView extends FrameLayout {

    public BaseTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract String getTitle();

    public abstract void setTitle(String title);

    public abstract void setChecked(boolean checked);

    public abstract void setDefaultDrawable(Drawable drawable);

    public abstract void setSelectedDrawable(Drawable drawable);

    public abstract void setHasMessage(boolean hasMessage);

    public abstract void setMessageNumber(int number);
}
