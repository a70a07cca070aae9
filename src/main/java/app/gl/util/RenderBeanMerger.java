package app.gl.util;

import android.content.Context;

import com.yk.media.opengles.render.bean.base.BaseRenderBean;
import com.yk.media.opengles.render.bean.filter.GaussianBlurBean;
import com.yk.media.opengles.render.bean.filter.MeanBlurBean;
import com.yk.media.opengles.render.bean.filter.MotionBlurBean;
import com.yk.media.opengles.render.bean.filter.ScaleBean;

import app.render.filter.AnimatedFilter;
import app.render.filter.BaseFilter;
import app.render.filter.ConveyorBeltHFilter;
import app.render.filter.ConveyorBeltVFilter;
import app.render.filter.GaussianBlurFilter;
import app.render.filter.MeanBlurFilter;
import app.render.filter.MotionBlurFilter;
import app.render.filter.PipFilter;
import app.render.filter.RetainFrameFilter;
import app.render.filter.ScaleFilter;
import app.render.filter.SkewFilter;

/**
 * Makes the filter a render bean asks for. Filter beans are told apart by class, effect beans
 * by type; -1 (and any type without a filter) is the original picture.
 */
public final class RenderBeanMerger {
    // 11 is the vertical conveyor belt (RecordVideoActivity's default); the other numbers are
    // this table's own.
    public static final int TYPE_RETAIN_FRAME = 1;
    public static final int TYPE_SKEW = 2;
    public static final int TYPE_PIP = 3;
    public static final int TYPE_CONVEYOR_BELT_H = 10;
    public static final int TYPE_CONVEYOR_BELT_V = 11;

    private RenderBeanMerger() {
    }

    /** Returns the filter for the bean, drawing into its own FBO, or null for the original picture. */
    public static BaseFilter create(Context context, BaseRenderBean bean) {
        BaseFilter filter;
        if (bean instanceof GaussianBlurBean) {
            filter = new GaussianBlurFilter(context);
        } else if (bean instanceof MeanBlurBean) {
            filter = new MeanBlurFilter(context);
        } else if (bean instanceof MotionBlurBean) {
            filter = new MotionBlurFilter(context);
        } else if (bean instanceof ScaleBean) {
            filter = new ScaleFilter(context);
        } else {
            switch (bean.getType()) {
                case TYPE_RETAIN_FRAME:
                    filter = new RetainFrameFilter(context);
                    break;
                case TYPE_SKEW:
                    filter = new SkewFilter(context);
                    break;
                case TYPE_PIP:
                    filter = new PipFilter(context);
                    break;
                case TYPE_CONVEYOR_BELT_H:
                    filter = new ConveyorBeltHFilter(context);
                    break;
                case TYPE_CONVEYOR_BELT_V:
                    filter = new ConveyorBeltVFilter(context);
                    break;
                default:
                    return null;
            }
        }
        filter.useFbo = true;
        filter.onBindBean(bean);
        return filter;
    }

    /**
     * Returns the stage filter for the new bean: the current one when it was made from the same
     * bean, else a new one (the old one is released by the stage on its GL thread).
     */
    public static BaseFilter merge(AnimatedFilter current, BaseRenderBean bean) {
        if (current.bean == bean) {
            return current;
        }
        Context context = current.getContext();
        return new AnimatedFilter(context, bean, create(context, bean));
    }
}
