package colors;

/**
 * Told the colour that a clean animation's background has reached, so a screen can tint its
 * status bar the same.
 */
public interface BarColorListener {

    void onBarColorChanged(int color);
}
