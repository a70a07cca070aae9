/*
 * Takes a Boolean in its constructor but stores nothing; only its type carries meaning.
 */
package app.clean.model;

public class BooleanTag {


    public BooleanTag(Boolean visible) {
    }
}
