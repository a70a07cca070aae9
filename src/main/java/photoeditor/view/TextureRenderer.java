/*
 * Draws a texture as a quad into framebuffer 0, scaled so the image keeps its aspect ratio inside
 * the viewport. updateVertexBuffer must run after the image and viewport sizes are set, because it
 * writes the fitted corner positions that drawTexture reads from vertexBuffer. The program handle,
 * the attribute and uniform locations and both buffers must already hold valid values before
 * drawTexture is called.
 */
package photoeditor.view;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;

import gl.GlUtil;

/**
 * Draws a texture to the default framebuffer, fitted to keep the image aspect ratio.
 */
public final class TextureRenderer {


    public static final float VERTEX_COORDS[] = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    /**
     * Bottom vertices map to t = 1 and top vertices to t = 0, so the texture's first row appears
     * at the top of the quad.
     */
    public static final float TEXTURE_COORDS[] = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    public int imageWidth;
    public int imageHeight;
    public int viewportWidth;
    public int viewportHeight;
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureCoordBuffer;
    public int uniformTextureLocation;
    public int positionAttribLocation;
    public int texCoordAttribLocation;
    public int programHandle;

    public final void updateVertexBuffer() {
        float imageAspect = (float) this.imageWidth / (float) this.imageHeight;
        float screenAspect = (float) this.viewportWidth / (float) this.viewportHeight;
        // Above 1 the viewport is wider than the image and the quad is narrowed; otherwise it is
        // shortened. For a 1000x1000 image in a 2000x1000 viewport, scaleDown is 2 and xBound is
        // 0.5. For a 2000x1000 image in a 1000x1000 viewport, scaleDown is 0.5 and yBound is 0.5.
        float scaleDown = screenAspect / imageAspect;
        float vertices[];
        if (scaleDown > 1.0f) {
            float xBound = 1.0f / scaleDown;
            vertices = new float[]{-xBound, -1.0f, xBound, -1.0f, -xBound, 1.0f, xBound, 1.0f};
        } else {
            float yBound = scaleDown;
            vertices = new float[]{-1.0f, -yBound, 1.0f, -yBound, -1.0f, yBound, 1.0f, yBound};
        }
        if (this.vertexBuffer != null) {
            // put writes from the buffer's current position, so the buffer needs room for eight
            // floats there; the position is then reset to 0 so the attribute pointer reads from
            // the start.
            FloatBuffer filled = this.vertexBuffer.put(vertices);
            if (filled != null) {
                ((Buffer) filled).position(0);
            }
        }
    }


    public final void drawTexture(int texId) {
        GLES20.glBindFramebuffer(36160, 0);
        GLES20.glUseProgram(this.programHandle);
        GlUtil.checkGlError("glUseProgram");
        GLES20.glViewport(0, 0, this.viewportWidth, this.viewportHeight);
        GlUtil.checkGlError("glViewport");
        GLES20.glDisable(3042);
        GLES20.glVertexAttribPointer(this.texCoordAttribLocation, 2, 5126, false, 0, this.textureCoordBuffer);
        GLES20.glEnableVertexAttribArray(this.texCoordAttribLocation);
        GLES20.glVertexAttribPointer(this.positionAttribLocation, 2, 5126, false, 0, this.vertexBuffer);
        GLES20.glEnableVertexAttribArray(this.positionAttribLocation);
        GlUtil.checkGlError("vertex attribute setup");
        GLES20.glActiveTexture(33984);
        GlUtil.checkGlError("glActiveTexture");
        GLES20.glBindTexture(3553, texId);
        GlUtil.checkGlError("glBindTexture");
        // The sampler uniform is set to unit 0, after the texture has been bound on the active
        // unit.
        GLES20.glUniform1i(this.uniformTextureLocation, 0);
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        // Clearing to opaque black before the draw fills the area outside the fitted quad.
        GLES20.glClear(16384);
        GLES20.glDrawArrays(5, 0, 4);
    }


}
