/*
 * Compositing filter: on each draw it blurs the input, enlarges the blurred result, and then runs
 * its own shader on the original input with the enlarged blur bound on texture unit 1. The blur
 * and scale children are built from beans through RenderBeanMerger. Size changes, init and release
 * are forwarded to them after the base renderer.
 */
package app.render.filter;

import android.content.Context;
import android.opengl.GLES20;

import com.yk.media.opengles.render.bean.filter.GaussianBlurBean;
import com.yk.media.opengles.render.bean.filter.ScaleBean;

import app.gl.util.RenderBeanMerger;

public class PipFilter extends BaseFilter {

    public GaussianBlurFilter blurFilter;
    public ScaleFilter scaleFilter;

    public int samplerLocation;
    /**
     * Set in draw before super.draw, which binds it to unit 1 in bindInputTexture.
     */
    public int scaledBlurTexture;

    public PipFilter(Context context) {
        super(context, "render/filter/pip/vertex.frag",
                "render/filter/pip/frag.frag");
        // The casts assume RenderBeanMerger.create returns these filter types for these beans; any
        // other type throws ClassCastException here.
        blurFilter = (GaussianBlurFilter) RenderBeanMerger.create(context,
                new GaussianBlurBean("毛玻璃", 2, 30, 5, 5));
        scaleFilter = (ScaleFilter) RenderBeanMerger.create(context,
                new ScaleBean("放大", 2.0f));
    }

    @Override
    public void getLocations() {
        super.getLocations();
        samplerLocation = GLES20.glGetUniformLocation(program, "uSampler2");
    }

    @Override
    public void bindInputTexture(int imageTexture) {
        super.bindInputTexture(imageTexture);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, scaledBlurTexture);
        // uSampler2 reads from texture unit 1
        GLES20.glUniform1i(samplerLocation, 1);

    }


    @Override
    public void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);
        blurFilter.onSizeChanged(width, height);
        scaleFilter.onSizeChanged(width, height);
    }

    @Override
    public void init() {
        super.init();
        blurFilter.init();
        scaleFilter.init();
    }

    @Override
    public void draw(int imageTexture) {
        // The blur and scale chain must finish before super.draw binds scaledBlurTexture.
        blurFilter.draw(imageTexture);
        // blurFilter.getFboTexture returns its output copy's texture, which holds the fully
        // blurred image.
        scaleFilter.draw(blurFilter.getFboTexture());
        scaledBlurTexture = scaleFilter.fboTexture;
        super.draw(imageTexture);
    }

    @Override
    public void release() {
        super.release();
        scaleFilter.release();
        blurFilter.release();
    }
}
