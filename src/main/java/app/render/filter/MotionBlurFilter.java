/*
 * Single-pass blur: a MotionBlurBean sets the radius and pixel offset. Before each draw the filter
 * recomputes a weight sum and uploads the radius, the offset divided by width, and that sum.
 */
package app.render.filter;

import android.content.Context;
import android.opengl.GLES20;

import com.yk.media.opengles.render.bean.base.BaseRenderBean;
import com.yk.media.opengles.render.bean.filter.MotionBlurBean;

public class MotionBlurFilter extends BaseFilter {

    public int blurRadius;
    public float sumWeight;
    public float blurOffset;
    public int blurRadiusLocation;
    public int sumWeightLocation;
    public int blurOffsetLocation;

    public MotionBlurFilter(Context context) {
        super(context, "render/filter/motion_blur/vertex.frag",
                "render/filter/motion_blur/frag.frag");
    }

    @Override
    public void getLocations() {
        super.getLocations();
        blurRadiusLocation = GLES20.glGetUniformLocation(program, "uBlurRadius");
        blurOffsetLocation = GLES20.glGetUniformLocation(program, "uBlurOffset");
        sumWeightLocation = GLES20.glGetUniformLocation(program, "uSumWeight");
    }

    @Override
    public void onBindBean(BaseRenderBean bean) {
        if (!(bean instanceof MotionBlurBean)) {
            return;
        }
        MotionBlurBean motionBlurBean = (MotionBlurBean) bean;
        blurRadius = motionBlurBean.getBlurRadius();
        blurOffset = motionBlurBean.getBlurOffset();
    }

    /**
     * One-sided Gaussian sum with sigma radius/3 over i = 0..radius-1, each term counted once;
     * e.g. radius 3 gives 0.3989 + 0.2420 + 0.0540 ≈ 0.695. A radius below 1 gives 0.
     */
    private void calculateSumWeight() {
        if (blurRadius < 1) {
            sumWeight = 0;
            return;
        }
        float radius = (float) blurRadius;
        float s = radius / 3.f;
        float sum = 0.0f;
        for (int i = 0; i < blurRadius; i++) {
            float gauss = (float) (1.0f / Math.sqrt(2.0f * Math.PI * s * s)
                    * Math.exp(-(i * i) / (2.0f * s * s)));
            sum += gauss;
        }
        sumWeight = sum;
    }

    @Override
    public void onBeforeDraw() {
        calculateSumWeight();
        GLES20.glUniform1i(blurRadiusLocation, blurRadius);
        // Only the width is used, so the offset is a fraction of the horizontal size; e.g. 10 over
        // 1080 is about 0.00926.
        GLES20.glUniform1f(blurOffsetLocation, blurOffset / width);
        GLES20.glUniform1f(sumWeightLocation, sumWeight);
    }

}
