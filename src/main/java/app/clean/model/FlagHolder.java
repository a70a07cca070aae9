/*
 * Wraps one mutable boolean, set by the constructor and read or written directly.
 */
package app.clean.model;

public class FlagHolder {
    public boolean flag = false;

    public FlagHolder(boolean f) {
        this.flag = f;
    }
}
