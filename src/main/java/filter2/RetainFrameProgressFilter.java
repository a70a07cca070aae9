package filter2;

import android.content.Context;
import android.opengl.GLES20;

import render.gl.GlRenderer;

/**
 * A second pass of the dual filters: draws the first pass's output at the filter's progress (0 to 1
 * over its period), given to the shader as uProgress.
 */
public class RetainFrameProgressFilter extends GlRenderer {
    public float progress;
    public int progressHandle;

    public RetainFrameProgressFilter(Context context, String vertexPath, String fragmentPath) {
        super(context, vertexPath, fragmentPath);
    }

    @Override
    public void getLocations() {
        super.getLocations();
        progressHandle = GLES20.glGetUniformLocation(program, "uProgress");
    }

    @Override
    public void onBeforeDraw() {
        GLES20.glUniform1f(progressHandle, progress);
    }
}
