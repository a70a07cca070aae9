/*
 * Filter that samples the previous frame's output as a second texture, uSampler2 on texture unit
 * 1, alongside the current input. After each draw, baseRenderer draws the filter's fboTexture into
 * its own FBO, and that copy's texture becomes previousFrameTexture for the next draw. init,
 * onSizeChanged and release are forwarded to both programs.
 */
package app.render.filter;

import android.content.Context;
import android.opengl.GLES20;

import render.gl.GlRenderer;

//滤镜：保持这一帧
public class RetainFrameFilter extends BaseFilter {

    public final GlRenderer baseRenderer;
    public int sampler2Location;
    /**
     * Stays -1 until the first draw completes, and is reset to -1 on release.
     */
    public int previousFrameTexture = -1;

    public RetainFrameFilter(Context context) {
        super(context, "render/filter/retain_frame/vertex.frag", "render/filter/retain_frame/frag.frag");
        baseRenderer = new GlRenderer(context, "render/base/base/vertex.frag", "render/base/base/frag.frag");
        baseRenderer.useFbo = true;
    }

    @Override
    public void getLocations() {
        super.getLocations();
        sampler2Location = GLES20.glGetUniformLocation(program, "uSampler2");
    }

    @Override
    public void bindInputTexture(int textureIn) {
        super.bindInputTexture(textureIn);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, previousFrameTexture);
        GLES20.glUniform1i(sampler2Location, 1);
    }


    @Override
    public void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);
        baseRenderer.onSizeChanged(width, height);
    }

    @Override
    public void init() {
        super.init();
        baseRenderer.init();
    }

    @Override
    public void release() {
        super.release();
        baseRenderer.release();
        previousFrameTexture = -1;
    }


    @Override
    public void draw(int textId) {
        super.draw(textId);
        // Copy this frame's output so the next draw can sample it as uSampler2
        baseRenderer.draw(fboTexture);
        // Read only after the copy, so the next frame samples this frame's copy rather than
        // fboTexture, which the next draw writes over.
        previousFrameTexture = baseRenderer.getFboTexture();
    }

}
