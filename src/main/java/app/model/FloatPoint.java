/*
 * Immutable float point; the rotation argument is dropped.
 */
package app.model;

public final class FloatPoint {
    public FloatPoint(float x, float y, float rotation) {
        this.x = x;
        this.y = y;
    }

    public final float x;
    public final float y;
}
