/* Stand-in for the yk media library's render beans: motion blur settings (radius and offset).
 * Filter beans carry no render type; they are told apart by class. */
package com.yk.media.opengles.render.bean.filter;

import com.yk.media.opengles.render.bean.base.BaseRenderBean;

public class MotionBlurBean extends BaseRenderBean {
    private final int blurRadius;
    private final float blurOffset;

    public MotionBlurBean(String name, int blurRadius, float blurOffset) {
        super(0, name);
        this.blurRadius = blurRadius;
        this.blurOffset = blurOffset;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    public float getBlurOffset() {
        return blurOffset;
    }
}
