package navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import tablayout.BaseTabView;

/**
 * The bottom navigation bar: a row of tab items of equal width, built through custom().
 */
public class PageNavigationView extends LinearLayout {

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    public final class CustomBuilder {

        private final List<BaseTabView> items = new ArrayList<>();

        public CustomBuilder addItem(BaseTabView item) {
            items.add(item);
            return this;
        }

        /** Lays the items out and selects the first one. */
        public NavigationController build() {
            removeAllViews();
            for (BaseTabView item : items) {
                addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
            NavigationController controller = new NavigationController(items);
            controller.setSelect(0);
            return controller;
        }
    }
}
