/*
 * Constants naming four kinds of view, with an empty constructor.
 */
package photoeditor.view;

public enum ViewType {

    BRUSH_DRAWING,
    TEXT,
    IMAGE,
    EMOJI;

    ViewType() {

    }

}
