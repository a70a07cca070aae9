/*
 * Interpolates Integer keyframes, letting an installed value callback supply the result before
 * falling back to JunkUtils.interpolateColor on the clamped progress.
 */
package app.animation.keyframe;

import java.util.List;

import app.animation.value.Keyframe;
import app.convert.JunkUtils;
import app.math.MathUtils;

public class IntegerKeyframeInterpolator extends KeyframeInterpolator<Integer> {
    public IntegerKeyframeInterpolator(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float progress) {
        return this.getIntValue(keyframe, progress);
    }

    public int getIntValue(Keyframe<Integer> keyframe, float progress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        int startValue = keyframe.startValue;
        int endValue = keyframe.endValue;
        // A callback returning null falls through to the default blend, so it can override only
        // some frames.
        if (valueCallback != null) {
            Integer value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, startValue, endValue, progress, linearProgress(), overallProgress);
            if (value != null) {
                return value;
            }
        }
        // Progress is clamped to 0..1, so an overshoot such as 1.2 is blended as 1.
        return JunkUtils.interpolateColor(MathUtils.clamp(progress, 0f, 1f), startValue, endValue);
    }
}
