/*
 * Wraps an optional inner renderer so a stage keeps the bean it was made from. Each lifecycle call
 * (init, size change, draw, release) is passed to the inner renderer when there is one, and
 * skipped otherwise.
 */
package app.render.filter;

import android.content.Context;

import com.yk.media.opengles.render.bean.base.BaseRenderBean;

import render.gl.GlRenderer;

/**
 * A render stage's filter with the bean it was made from. A null filter passes the input
 * texture through unchanged (the original picture).
 */
public class AnimatedFilter extends BaseFilter {

    public final BaseRenderBean bean;
    public final GlRenderer filter;

    public AnimatedFilter(Context context, BaseRenderBean bean, GlRenderer filter) {
        super(context);
        this.bean = bean;
        this.filter = filter;
    }

    @Override
    public void init() {
        if (filter != null) {
            filter.init();
        }
    }

    @Override
    public void onSizeChanged(int width, int height) {
        if (filter != null) {
            filter.onSizeChanged(width, height);
        }
    }

    @Override
    public void draw(int textureId) {
        // The input texture is stored so that, with no inner renderer, getFboTexture can hand it
        // on unchanged.
        this.textureId = textureId;
        if (filter != null) {
            filter.draw(textureId);
        }
    }

    @Override
    public int getFboTexture() {
        // Returns the inner renderer's output texture, or the texture last passed to draw.
        return filter != null ? filter.getFboTexture() : textureId;
    }

    @Override
    public void release() {
        if (filter != null) {
            filter.release();
        }
    }
}
