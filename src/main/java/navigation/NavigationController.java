/*
 * Tracks one selected tab among a fixed list of tab views. The constructor wires each view's click
 * to setSelect, which checks only the chosen view, unchecks the rest and then tells every listener
 * the new and previous index. Selection starts at -1, so the first real selection reports old as
 * -1.
 */
package navigation;

import java.util.ArrayList;
import java.util.List;

import tablayout.BaseTabView;

/**
 * Keeps which tab item is selected: a tap or setSelect checks one item, unchecks the others
 * and tells the listeners.
 */
public final class NavigationController {

    public interface OnTabItemSelectedListener {
        void onSelected(int index, int old);
    }

    private final List<BaseTabView> items;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    /**
     * -1 means nothing is selected yet.
     */
    private int selected = -1;

    NavigationController(List<BaseTabView> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setOnClickListener(v -> setSelect(index));
        }
    }

    public NavigationController getItemController() {
        return this;
    }


    public void setSelect(int index) {
        // An out-of-range index or a tap on the tab already selected returns early, so listeners
        // never hear a repeat.
        if (index < 0 || index >= items.size() || index == selected) {
            return;
        }
        int old = selected;
        selected = index;
        for (int i = 0; i < items.size(); i++) {
            // Runs over every item so the previously checked one is cleared too.
            items.get(i).setChecked(i == index);
        }
        for (OnTabItemSelectedListener listener : listeners) {
            listener.onSelected(index, old);
        }
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }
}
