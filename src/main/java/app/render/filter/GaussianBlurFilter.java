/*
 * Separable Gaussian blur built from three renderers: a horizontal pass, a vertical pass that
 * reads the horizontal result, and a plain copy whose texture is returned as this filter's result.
 * A GaussianBlurBean sets both passes' size divisor, radius and single-axis offset. Each pass
 * recomputes its weight sum and uploads its uniforms just before drawing. The passes get the size
 * divided by the divisor, while the copy gets the full size.
 */
package app.render.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import com.yk.media.opengles.render.bean.base.BaseRenderBean;
import com.yk.media.opengles.render.bean.filter.GaussianBlurBean;

import render.gl.GlRenderer;

public class GaussianBlurFilter extends BaseFilter {

    public final GaussianBlurPass horizontalPass;
    public final GaussianBlurPass verticalPass;
    public final GlRenderer outputFilter;

    public GaussianBlurFilter(Context context) {
        super(context);
        this.horizontalPass = new GaussianBlurPass(context);
        this.verticalPass = new GaussianBlurPass(context);
        this.outputFilter = new GlRenderer(
                context, "render/base/base/vertex.frag",
                "render/base/base/frag.frag");
        this.horizontalPass.useFbo = true;
        this.verticalPass.useFbo = true;
        this.outputFilter.useFbo = true;
    }

    /**
     * Callers such as PipFilter get the final blurred texture from outputFilter, not this
     * renderer's own framebuffer.
     */
    @Override
    public int getFboTexture() {
        return outputFilter.getFboTexture();
    }

    @Override
    public void onSizeChanged(int width, int height) {
        // Both passes divide these sizes by their scaleDivisor, so a bean must be bound before
        // this call for a reduced size to apply.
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
    public void draw(int imageTexture) {

        horizontalPass.draw(imageTexture);
        verticalPass.draw(horizontalPass.fboTexture);
        outputFilter.draw(verticalPass.fboTexture);
    }

    @Override
    public void release() {
        super.release();
        horizontalPass.release();
        verticalPass.release();
        outputFilter.release();
    }

    @Override
    public void onBindBean(BaseRenderBean bean) {
        if (!(bean instanceof GaussianBlurBean)) {
            return;
        }
        GaussianBlurBean gaussianBlurBean = (GaussianBlurBean) bean;
        horizontalPass.scaleDivisor = gaussianBlurBean.getScaleRatio();
        verticalPass.scaleDivisor = gaussianBlurBean.getScaleRatio();
        horizontalPass.blurRadius = gaussianBlurBean.getBlurRadius();
        verticalPass.blurRadius = gaussianBlurBean.getBlurRadius();
        horizontalPass.offsetX = gaussianBlurBean.getBlurOffsetW();
        horizontalPass.offsetY = 0;
        verticalPass.offsetX = 0;
        verticalPass.offsetY = gaussianBlurBean.getBlurOffsetH();
    }

    public static class GaussianBlurPass extends GlRenderer {

        public int blurRadiusLocation;
        public int blurOffsetLocation;
        public int sumWeightLocation;
        public float sumWeight;
        /**
         * Must be nonzero, since onSizeChanged divides by it; 1 keeps the full size.
         */
        public int scaleDivisor = 1;
        public int blurRadius = 0;
        public float offsetX = 0;
        public float offsetY = 0;

        public GaussianBlurPass(Context context) {
            super(
                    context, "render/filter/gaussian_blur/vertex.frag",
                    "render/filter/gaussian_blur/frag.frag");
        }

        @Override
        public void getLocations() {
            super.getLocations();
            blurRadiusLocation = GLES20.glGetUniformLocation(program, "uBlurRadius");
            blurOffsetLocation = GLES20.glGetUniformLocation(program, "uBlurOffset");
            sumWeightLocation = GLES20.glGetUniformLocation(program, "uSumWeight");
        }

        @Override
        public void onSizeChanged(int width, int height) {
            // Integer division; e.g. 1080x1920 with divisor 2 gives 540x960, and odd sizes round
            // down.
            int w = width / scaleDivisor;
            int h = height / scaleDivisor;
            super.onSizeChanged(w, h);
        }

        /**
         * Sums Gaussian weights with sigma radius/3 over offsets from -(radius-1) to radius-1: i=0
         * counts once and each i above 0 twice. E.g. blurRadius 3 gives sigma 1 and 0.3989 +
         * 2*0.2420 + 2*0.0540 ≈ 0.991. A radius below 1 gives 0.
         */
        private void calculateSumWeight() {
            if (blurRadius < 1) {
                Log.d("GaussianBlurFilter", "calculateSumWeight: blurRadius:" + blurRadius + " w:" + offsetX + " h:" + offsetY);
                setSumWeight(0);
                return;
            }
            float radius = (float) blurRadius;
            float s = radius / 3.f;
            float sum = 0.0f;
            for (int i = 0; i < blurRadius; i++) {
                float gauss = (float) (1.0f / Math.sqrt(2.0f * Math.PI * s * s)
                        * Math.exp(-(i * i) / (2.0f * s * s)));
                sum += gauss;
                if (i != 0) {
                    sum += gauss;
                }
            }
            setSumWeight(sum);
        }

        @Override
        public void onBeforeDraw() {
            // Recomputed on every draw, so a radius changed through onBindBean takes effect on the
            // next frame.
            calculateSumWeight();
            GLES20.glUniform1i(blurRadiusLocation, blurRadius);
            // Pixel offsets are divided by this pass's width and height fields; e.g. 5 over a
            // width of 540 uploads about 0.00926.
            GLES20.glUniform2f(blurOffsetLocation, offsetX / width, offsetY / height);
            GLES20.glUniform1f(sumWeightLocation, sumWeight);
        }

        public void setSumWeight(float sumWeight) {
            Log.d("GaussianBlurFilter", "setSumWeight: " + sumWeight);
            this.sumWeight = sumWeight;
        }
    }

}
