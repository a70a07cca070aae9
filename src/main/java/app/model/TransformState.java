/*
 * Mutable transform values that start as identity: no offset, no rotation, scale 1.
 */
package app.model;

public final class TransformState {
    public float translateX = 0f;
    public float translateY = 0f;
    public boolean rotated = false;
    public float scaleX = 1f;
    public float scaleY = 1f;
}
