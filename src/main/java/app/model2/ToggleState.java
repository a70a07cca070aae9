/*
 * Holds one checked flag, which starts false.
 */
package app.model2;

public class ToggleState {
    public boolean checked = false;
}
