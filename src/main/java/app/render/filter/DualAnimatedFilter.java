/*
 * Chains two retain-frame filters: the input goes through firstFilter, and firstFilter's
 * framebuffer texture goes through secondFilter, whose texture is reported as this filter's
 * result. Progress starts at construction and repeats every 15 seconds. On each draw that one
 * value drives firstFilter's offset and secondFilter's progress.
 */
package app.render.filter;

import android.content.Context;

import filter2.RetainFrameAnimatedFilter;
import app.render.filter2.RetainFrameVerticalFilter;

public class DualAnimatedFilter extends BaseFilter {

    public final RetainFrameVerticalFilter firstFilter;
    public final RetainFrameAnimatedFilter secondFilter;

    public DualAnimatedFilter(Context context) {
        super(context);
        firstFilter = new RetainFrameVerticalFilter(context);
        firstFilter.useFbo = true;
        secondFilter = new RetainFrameAnimatedFilter(context);
        secondFilter.useFbo = true;
        startTimeMs = System.currentTimeMillis();
        durationMs = 15000;
    }

    @Override
    public int getFboTexture() {
        return secondFilter.fboTexture;
    }

    @Override
    public void onSizeChanged(int width, int height) {
        firstFilter.onSizeChanged(width, height);
        secondFilter.onSizeChanged(width, height);
    }

    @Override
    public void init() {
        firstFilter.init();
        secondFilter.init();
    }

    @Override
    public void draw(int imageTexture) {
        // Read once so both children get the same value; e.g. 7500 ms after construction it is
        // 7500 / 15000 = 0.5, and at 15000 ms it wraps back to 0.
        float progress = getProgress();
        firstFilter.offset = progress;
        secondFilter.progress = progress;
        firstFilter.draw(imageTexture);
        secondFilter.draw(firstFilter.fboTexture);
    }

    @Override
    public void release() {
        super.release();
        firstFilter.release();
        secondFilter.release();
    }
}
