/*
 * Holds either a string or an int; each constructor sets one field and leaves the other at its
 * default of null or 0.
 */
package app.clean.model;

public class ValueHolder {
    public String stringValue;
    public int intValue;

    public ValueHolder(String value) {
        this.stringValue = value;
    }

    public ValueHolder(int value) {
        this.intValue = value;
    }
}
