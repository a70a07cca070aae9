package camera;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import com.yk.media.opengles.render.bean.base.BaseRenderBean;

import app.gl.util.RenderBeanMerger;
import app.render.filter.AnimatedFilter;
import app.render.filter.BaseFilter;

/**
 * One render stage: the filter drawn now (stage0) and the one merged for it but not yet taken
 * (stage1). Any thread may set them; only draw, on the GL thread, touches GL.
 */
public class CameraRequest {

    public volatile AnimatedFilter stage0;
    public volatile BaseFilter stage1;

    private static final AtomicReferenceFieldUpdater<CameraRequest, BaseFilter> STAGE1 =
            AtomicReferenceFieldUpdater.newUpdater(CameraRequest.class, BaseFilter.class, "stage1");

    // the filter set up in the current GL context
    private AnimatedFilter drawn;
    private int width;
    private int height;
    private boolean sized;

    // DaoProvider passes 1 for every stage; nothing reads it.
    public CameraRequest(Context context, int count) {
        stage0 = new AnimatedFilter(context, new BaseRenderBean(-1, "原画"), null);
    }

    /** Makes the filter current; null keeps the current one. */
    public void update(AnimatedFilter filter) {
        if (filter != null) {
            stage0 = filter;
        }
    }

    /** The GL context is new: the current filter is made again for it, the old one is dropped. */
    public void onSurfaceCreated() {
        AnimatedFilter filter = stage0;
        stage0 = new AnimatedFilter(filter.getContext(), filter.bean, RenderBeanMerger.create(filter.getContext(), filter.bean));
        drawn = null;
    }

    public void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
        sized = false;
    }

    /** Draws the input through the current filter and returns the texture to show. */
    public int draw(int textureId) {
        BaseFilter pending = STAGE1.getAndSet(this, null);
        if (pending != null) {
            update((AnimatedFilter) pending);
        }
        AnimatedFilter filter = stage0;
        if (filter != drawn) {
            if (drawn != null) {
                drawn.release();
            }
            drawn = filter;
            filter.init();
            sized = false;
        }
        if (!sized && width > 0) {
            filter.onSizeChanged(width, height);
            sized = true;
        }
        filter.draw(textureId);
        return filter.getFboTexture();
    }
}
