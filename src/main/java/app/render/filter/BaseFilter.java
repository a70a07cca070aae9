/*
 * Base GL filter that defaults to the base shader pair and turns elapsed wall-clock time into a
 * progress fraction that repeats every durationMs.
 */
package app.render.filter;

import android.content.Context;

import render.gl.GlRenderer;

public class BaseFilter extends GlRenderer {

    public long startTimeMs = -1;
    public long durationMs;

    public BaseFilter(Context context) {
        super(context, "render/base/base/vertex.frag", "render/base/base/frag.frag");
    }

    public BaseFilter(Context context, String vertexName, String fragmentName) {
        super(context, vertexName, fragmentName);
    }

    public float getProgress() {
        if (startTimeMs == -1) {
            return 0;
        } else {
            // Requires durationMs above zero once startTimeMs is set; e.g. 22500 ms elapsed with a
            // 15000 ms duration gives 7500 / 15000 = 0.5.
            return (float) ((System.currentTimeMillis() - startTimeMs) % durationMs) / durationMs;
        }
    }

}
