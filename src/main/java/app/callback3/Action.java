/*
 * Callback with one method that takes no arguments and returns nothing.
 */
package app.callback3;

public interface Action {
    void run();
}
