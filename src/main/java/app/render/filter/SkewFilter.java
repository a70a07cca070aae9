/*
 * Filter that passes the output size and a rotation value to its shader before every draw.
 */
package app.render.filter;

import android.content.Context;
import android.opengl.GLES20;

public class SkewFilter extends BaseFilter {

    /**
     * Public and read on each draw, so callers can change it between frames; nothing in this class
     * sets it.
     */
    public float rotation = 0;
    public int sizeLocation;
    public int rotateLocation;

    public SkewFilter(Context context) {
        super(context, "render/filter/skew/vertex.frag",
                "render/filter/skew/frag.frag");
    }

    @Override
    public void getLocations() {
        super.getLocations();
        sizeLocation = GLES20.glGetUniformLocation(program, "uSize");
        rotateLocation = GLES20.glGetUniformLocation(program, "uRotate");
    }

    @Override
    public void onBeforeDraw() {
        GLES20.glUniform2f(sizeLocation, width, height);
        GLES20.glUniform1f(rotateLocation, rotation);
    }

}
