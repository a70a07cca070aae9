/* Stand-in for the yk media library's render beans: the zoom of the scale filter.
 * Filter beans carry no render type; they are told apart by class. */
package com.yk.media.opengles.render.bean.filter;

import com.yk.media.opengles.render.bean.base.BaseRenderBean;

public class ScaleBean extends BaseRenderBean {
    private final float scaleRatio;

    public ScaleBean(String name, float scaleRatio) {
        super(0, name);
        this.scaleRatio = scaleRatio;
    }

    public float getScaleRatio() {
        return scaleRatio;
    }
}
