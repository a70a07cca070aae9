/*
 * Declares a single no-argument callback whose execute method returns nothing.
 */
package app.activity;

public interface ActionCallback {
    void execute();
}
