/*
 * Filter that uploads one scale factor, taken from a ScaleBean, to its shader's uScale uniform
 * before each draw.
 */
package app.render.filter;

import android.content.Context;
import android.opengl.GLES20;

import com.yk.media.opengles.render.bean.base.BaseRenderBean;
import com.yk.media.opengles.render.bean.filter.ScaleBean;

public class ScaleFilter extends BaseFilter {
    /**
     * Stays 0 until a ScaleBean is bound; other bean types leave it unchanged.
     */
    public float scaleRatio;
    public int scaleLocation;

    public ScaleFilter(Context context) {
        super(context, "render/filter/scale/vertex.frag",
                "render/filter/scale/frag.frag");
    }

    @Override
    public void getLocations() {
        super.getLocations();
        scaleLocation = GLES20.glGetUniformLocation(program, "uScale");
    }

    @Override
    public void onBeforeDraw() {
        // Sent on every draw, so a later bean change applies on the next frame.
        GLES20.glUniform1f(scaleLocation, scaleRatio);
    }

    @Override
    public void onBindBean(BaseRenderBean bean) {
        if (!(bean instanceof ScaleBean)) {
            return;
        }
        ScaleBean scaleBean = (ScaleBean) bean;
        scaleRatio = scaleBean.getScaleRatio();
    }

}
