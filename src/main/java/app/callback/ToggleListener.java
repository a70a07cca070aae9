/*
 * Callback that receives an item position and its new on/off state.
 */
package app.callback;

public interface ToggleListener {
    void onToggle(int position, boolean state);
}
