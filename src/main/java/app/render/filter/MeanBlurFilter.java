/*
 * Two-pass mean blur: a horizontal pass runs first, a vertical pass reads its texture, and a plain
 * copy renderer provides this filter's result. A MeanBlurBean supplies the size divisor, radius
 * and one offset per pass. Unlike the Gaussian variant, no weight sum is computed; only radius and
 * offset are uploaded before each pass draws.
 */
package app.render.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import com.yk.media.opengles.render.bean.base.BaseRenderBean;
import com.yk.media.opengles.render.bean.filter.MeanBlurBean;

import render.gl.GlRenderer;

public class MeanBlurFilter extends BaseFilter {

    public final MeanBlurPass horizontalPass;
    public final MeanBlurPass verticalPass;
    public final GlRenderer outputFilter;

    public MeanBlurFilter(Context context) {
        super(context);
        this.horizontalPass = new MeanBlurPass(context);
        this.verticalPass = new MeanBlurPass(context);
        this.outputFilter = new GlRenderer(
                context, "render/base/base/vertex.frag",
                "render/base/base/frag.frag");
        this.horizontalPass.useFbo = true;
        this.verticalPass.useFbo = true;
        this.outputFilter.useFbo = true;
    }

    /**
     * Reports the copy renderer's texture, so users of this filter get the vertical pass's result
     * as redrawn by outputFilter.
     */
    @Override
    public int getFboTexture() {
        return outputFilter.getFboTexture();
    }

    @Override
    public void onSizeChanged(int width, int height) {
        // The passes shrink their size by scaleDivisor, so bind the bean first; outputFilter gets
        // the full dimensions.
        horizontalPass.onSizeChanged(width, height);
        verticalPass.onSizeChanged(width, height);
        outputFilter.onSizeChanged(width, height);
    }

    @Override
    public void init() {
        horizontalPass.init();
        verticalPass.init();
        outputFilter.init();
    }

    @Override
    public void release() {
        horizontalPass.release();
        verticalPass.release();
        outputFilter.release();
    }

    @Override
    public void draw(int imageTexture) {
        // Order matters: each step reads the fboTexture written by the step before it.
        horizontalPass.draw(imageTexture);
        verticalPass.draw(horizontalPass.fboTexture);
        outputFilter.draw(verticalPass.fboTexture);
    }

    @Override
    public void onBindBean(BaseRenderBean bean) {
        // Other bean types are ignored, keeping the current radius, offsets and divisor.
        if (!(bean instanceof MeanBlurBean)) {
            return;
        }
        MeanBlurBean meanBlurBean = (MeanBlurBean) bean;
        horizontalPass.scaleDivisor = meanBlurBean.getScaleRatio();
        verticalPass.scaleDivisor = meanBlurBean.getScaleRatio();
        horizontalPass.blurRadius = meanBlurBean.getBlurRadius();
        verticalPass.blurRadius = meanBlurBean.getBlurRadius();
        horizontalPass.offsetX = meanBlurBean.getBlurOffsetW();
        horizontalPass.offsetY = 0;
        verticalPass.offsetX = 0;
        verticalPass.offsetY = meanBlurBean.getBlurOffsetH();
    }


    public static class MeanBlurPass extends GlRenderer {

        public int blurRadiusLocation;
        public int blurOffsetLocation;
        /**
         * Divides the pass size; a value of zero would make onSizeChanged throw
         * ArithmeticException.
         */
        public int scaleDivisor = 1;
        public int blurRadius = 0;
        public float offsetX = 0;
        public float offsetY = 0;

        public MeanBlurPass(Context context) {
            super(
                    context, "render/filter/mean_blur/vertex.frag",
                    "render/filter/mean_blur/frag.frag");
        }

        @Override
        public void getLocations() {
            super.getLocations();
            blurRadiusLocation = GLES20.glGetUniformLocation(program, "uBlurRadius");
            blurOffsetLocation = GLES20.glGetUniformLocation(program, "uBlurOffset");
        }

        @Override
        public void onSizeChanged(int width, int height) {
            // E.g. 720x1280 with divisor 3 gives 240x426, with the remainder dropped.
            int w = width / scaleDivisor;
            int h = height / scaleDivisor;
            super.onSizeChanged(w, h);
        }

        @Override
        public void onBeforeDraw() {
            Log.d("MeanBlurFilter", "onSetOtherData: blurRadius:" + blurRadius + " w:" + offsetX + " h:" + offsetY);
            GLES20.glUniform1i(blurRadiusLocation, blurRadius);
            // Pixel offsets become fractions of this pass's width and height fields; e.g. 4 over
            // 240 is about 0.0167.
            GLES20.glUniform2f(blurOffsetLocation, offsetX / width, offsetY / height);
        }
    }

}
