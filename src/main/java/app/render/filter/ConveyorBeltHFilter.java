/*
 * Frame-feedback filter: on each frame its own shader draws from the current input plus, on
 * texture unit 1, a copy of the output it produced the frame before, and a fixed offset uniform.
 * innerFilter makes that copy by redrawing this filter's fboTexture into its own framebuffer. Its
 * texture is then kept in previousFrameTexture for the next draw. Size changes, init and release
 * are forwarded to innerFilter after the base renderer handles them.
 */
package app.render.filter;

import android.content.Context;
import android.opengl.GLES20;

import render.gl.GlRenderer;

public class ConveyorBeltHFilter extends BaseFilter {

    public final GlRenderer innerFilter;

    public int samplerLocation;
    public int offsetLocation;
    /**
     * -1 until the first draw has finished, and set back to -1 by release so a later draw does not
     * bind the released inner renderer's texture.
     */
    public int previousFrameTexture = -1;

    public ConveyorBeltHFilter(Context context) {
        super(context, "render/filter/conveyor_belt_h/vertex.frag",
                "render/filter/conveyor_belt_h/frag.frag");
        innerFilter = new GlRenderer(
                context, "render/base/base/vertex.frag",
                "render/base/base/frag.frag");
        innerFilter.useFbo = true;
    }

    @Override
    public void getLocations() {
        super.getLocations();
        samplerLocation = GLES20.glGetUniformLocation(program, "uSampler2");
        offsetLocation = GLES20.glGetUniformLocation(program, "uOffset");
    }

    @Override
    public void bindInputTexture(int imageTexture) {
        super.bindInputTexture(imageTexture);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, previousFrameTexture);
        // uSampler2 reads from texture unit 1
        GLES20.glUniform1i(samplerLocation, 1);

    }

    @Override
    public void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);
        innerFilter.onSizeChanged(width, height);
    }

    @Override
    public void init() {
        super.init();
        innerFilter.init();
    }

    @Override
    public void release() {
        super.release();
        innerFilter.release();
        previousFrameTexture = -1;
    }

    @Override
    public void draw(int imageTexture) {
        super.draw(imageTexture);
        // Copying into innerFilter means unit 1 holds a separate texture, not this filter's own
        // fboTexture.
        innerFilter.draw(fboTexture);
        previousFrameTexture = innerFilter.getFboTexture();
    }

    @Override
    public void onBeforeDraw() {
        GLES20.glUniform1f(offsetLocation, 0.01f);
    }

}
