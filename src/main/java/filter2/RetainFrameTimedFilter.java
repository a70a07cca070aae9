package filter2;

import android.content.Context;

/** The second pass of DualTimedFilter, on its own shaders. */
public class RetainFrameTimedFilter extends RetainFrameProgressFilter {

    public RetainFrameTimedFilter(Context context) {
        super(
                context,
                "render/other/retain_frame_timed/vertex.frag",
                "render/other/retain_frame_timed/frag.frag"
        );
    }
}
