/*
 * Each constant holds a 4x5 row-major matrix in the layout ColorMatrix takes: each output channel
 * is a weighted sum of R, G, B and A plus the fifth column as an offset. NONE holds null, and
 * colorMatrix passes that on so callers can clear the filter.
 */
package photoeditor;

import android.graphics.ColorMatrix;

/**
 * Colour filters for the source image, each a colour matrix.
 */
public enum PhotoFilter {
    NONE(null),
    /**
     * All three output rows use the same weights, so R, G and B get one luminance value and the
     * pixel turns grey.
     */
    GRAY_SCALE(new float[]{
            0.299f, 0.587f, 0.114f, 0, 0,
            0.299f, 0.587f, 0.114f, 0, 0,
            0.299f, 0.587f, 0.114f, 0, 0,
            0, 0, 0, 1, 0}),
    SEPIA(new float[]{
            0.393f, 0.769f, 0.189f, 0, 0,
            0.349f, 0.686f, 0.168f, 0, 0,
            0.272f, 0.534f, 0.131f, 0, 0,
            0, 0, 0, 1, 0}),
    /**
     * Each channel becomes 255 minus itself, e.g. red 200 becomes 55.
     */
    NEGATIVE(new float[]{
            -1, 0, 0, 0, 255,
            0, -1, 0, 0, 255,
            0, 0, -1, 0, 255,
            0, 0, 0, 1, 0}),
    BRIGHTNESS(new float[]{
            1, 0, 0, 0, 40,
            0, 1, 0, 0, 40,
            0, 0, 1, 0, 40,
            0, 0, 0, 1, 0}),
    /**
     * 1.5 times the value minus 64 keeps 128 at 128 (192 - 64) while pushing other values away
     * from it.
     */
    CONTRAST(new float[]{
            1.5f, 0, 0, 0, -64,
            0, 1.5f, 0, 0, -64,
            0, 0, 1.5f, 0, -64,
            0, 0, 0, 1, 0}),
    WARM(new float[]{
            1.2f, 0, 0, 0, 0,
            0, 1.05f, 0, 0, 0,
            0, 0, 0.85f, 0, 0,
            0, 0, 0, 1, 0}),
    COOL(new float[]{
            0.85f, 0, 0, 0, 0,
            0, 1.05f, 0, 0, 0,
            0, 0, 1.2f, 0, 0,
            0, 0, 0, 1, 0});

    private final float[] matrix;

    PhotoFilter(float[] matrix) {
        this.matrix = matrix;
    }

    /** Null for NONE. */
    public ColorMatrix colorMatrix() {
        // NONE gives null, which callers treat as no filter.
        return matrix == null ? null : new ColorMatrix(matrix);
    }
}
