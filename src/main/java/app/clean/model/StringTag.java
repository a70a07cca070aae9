/*
 * Takes a String in its constructor but stores nothing; only its type carries meaning.
 */
package app.clean.model;

public class StringTag {


    public StringTag(String mapTag) {
    }
}
