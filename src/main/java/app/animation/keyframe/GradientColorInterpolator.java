/*
 * Interpolates gradient keyframes stop by stop, blending each position and color by progress.
 * Results go into one cache created in the constructor and returned on every call, so each result
 * is overwritten by the next.
 */
package app.animation.keyframe;

import app.text.MessageUtils;

import java.util.List;

import app.animation.gradient.GradientColors;
import app.animation.value.Keyframe;
import app.convert.JunkUtils;
import app.math.MathUtils;
import diagnostics.StorageUtils;

public class GradientColorInterpolator extends KeyframeInterpolator<GradientColors> {
    public final GradientColors colorCache;

    public GradientColorInterpolator(List<Keyframe<GradientColors>> keyframes) {
        super(keyframes);

        // The cache size comes from the first keyframe's start value, or 0 if it is null, so all
        // keyframes must carry that many stops.
        int length = keyframes.get(0).startValue == null ? 0 : keyframes.get(0).startValue.colors.length;
        this.colorCache = new GradientColors(new float[length], new int[length]);
    }

    @Override
    public GradientColors getValue(Keyframe<GradientColors> keyframe, float progress) {
        GradientColors startColors = keyframe.startValue;
        GradientColors endColors = keyframe.endValue;

        // Mismatched stop counts between a keyframe's ends are rejected rather than partly
        // blended.
        if (startColors.colors.length != endColors.colors.length) {
            throw new IllegalArgumentException(MessageUtils.appendIntAndString(StorageUtils.newStringBuilder("Cannot interpolate between gradients. Lengths vary (")
                    .append(startColors.colors.length).append(" vs "), endColors.colors.length, ")"));
        }
        for (int i = 0; i < startColors.colors.length; i++) {
            colorCache.positions[i] = MathUtils.lerp(startColors.positions[i], endColors.positions[i], progress);
            colorCache.colors[i] = JunkUtils.interpolateColor(progress, startColors.colors[i], endColors.colors[i]);
        }
        return colorCache;
    }
}
