/* Stand-in for the yk media library's render beans: mean blur settings (scale-down ratio, radius, offsets).
 * Filter beans carry no render type; they are told apart by class. */
package com.yk.media.opengles.render.bean.filter;

import com.yk.media.opengles.render.bean.base.BaseRenderBean;

public class MeanBlurBean extends BaseRenderBean {
    private final int scaleRatio;
    private final int blurRadius;
    private final float blurOffsetW;
    private final float blurOffsetH;

    public MeanBlurBean(String name, int scaleRatio, int blurRadius, float blurOffsetW, float blurOffsetH) {
        super(0, name);
        this.scaleRatio = scaleRatio;
        this.blurRadius = blurRadius;
        this.blurOffsetW = blurOffsetW;
        this.blurOffsetH = blurOffsetH;
    }

    public int getScaleRatio() {
        return scaleRatio;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    public float getBlurOffsetW() {
        return blurOffsetW;
    }

    public float getBlurOffsetH() {
        return blurOffsetH;
    }
}
