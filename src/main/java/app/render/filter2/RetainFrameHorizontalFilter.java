/*
 * GL filter whose shader gets the previous frame alongside the current one. draw renders the input
 * through this shader into its own FBO, then copies that result through a plain base filter into a
 * second FBO. That second texture becomes previousFrameTexture and is bound to unit 1 as uSampler2
 * on the next draw. Init, resize and release are forwarded to the base filter.
 */
package app.render.filter2;

import android.content.Context;
import android.opengl.GLES20;

import render.gl.GlRenderer;

public class RetainFrameHorizontalFilter extends GlRenderer {
    public float offset;
    public int offsetHandle, samplerHandle;
    /**
     * Stays -1 until the first draw finishes and is reset to -1 on release.
     */
    public int previousFrameTexture = -1;
    public final GlRenderer baseFilter;

    public RetainFrameHorizontalFilter(Context context) {
        super(
                context,
                "render/other/retain_frame_horizontal/vertex.frag",
                "render/other/retain_frame_horizontal/frag.frag"
        );
        baseFilter = new GlRenderer(
                context,
                "render/base/base/vertex.frag",
                "render/base/base/frag.frag"
        );
        baseFilter.useFbo = true;
    }

    @Override
    public void getLocations() {
        super.getLocations();
        samplerHandle = GLES20.glGetUniformLocation(program, "uSampler2");
        offsetHandle = GLES20.glGetUniformLocation(program, "uOffset");
    }

    @Override
    public void bindInputTexture(int inputTexture) {
        super.bindInputTexture(inputTexture);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        // Unit 1 is used because the base class binds the current input first, presumably on unit
        // 0.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, previousFrameTexture);
        GLES20.glUniform1i(samplerHandle, 1);
    }

    @Override
    public void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);
        baseFilter.onSizeChanged(width, height);
    }

    @Override
    public void init() {
        super.init();
        baseFilter.init();
    }

    @Override
    public void release() {
        super.release();
        baseFilter.release();
        previousFrameTexture = -1;
    }

    @Override
    public void draw(int texture) {
        super.draw(texture);
        // Copying into the base filter's separate FBO keeps the previous frame intact while this
        // filter's own FBO is overwritten on the next draw.
        baseFilter.draw(fboTexture);
        previousFrameTexture = baseFilter.getFboTexture();
    }

    @Override
    public void onBeforeDraw() {
        // offset can be changed between frames and takes effect on the next draw.
        GLES20.glUniform1f(offsetHandle, offset);
    }
}
