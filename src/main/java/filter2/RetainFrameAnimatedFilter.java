package filter2;

import android.content.Context;

/** The second pass of DualAnimatedFilter, on its own shaders. */
public class RetainFrameAnimatedFilter extends RetainFrameProgressFilter {

    public RetainFrameAnimatedFilter(Context context) {
        super(
                context,
                "render/other/retain_frame_animated/vertex.frag",
                "render/other/retain_frame_animated/frag.frag"
        );
    }
}
