/*
 * Holds a type name, a count starting at 0 and a limit of 30.
 */
package app.model2;

public class ItemConfig {
    public String type;
    public int count = 0;
    public int limit = 30;

    public String getType() {
        return type;
    }
}
