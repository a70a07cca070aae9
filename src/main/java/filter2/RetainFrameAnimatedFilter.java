package filter2;

import android.content.Context;
import android.opengl.GLES20;

import render.gl.GlRenderer;

/**
 * The second pass of DualAnimatedFilter: draws the first pass's output at the filter's progress (0 to 1 over
 * its period), given to the shader as uProgress.
 */
public class RetainFrameAnimatedFilter extends GlRenderer {
    public float progress;
    public int progressHandle;

    public RetainFrameAnimatedFilter(Context context) {
        super(
                context,
                "render/other/retain_frame_animated/vertex.frag",
                "render/other/retain_frame_animated/frag.frag"
        );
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
