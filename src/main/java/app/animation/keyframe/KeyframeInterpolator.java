/*
 * Base for interpolators whose keyframe values and output values share one type T.
 */
package app.animation.keyframe;

import java.util.List;

import app.animation.value.Keyframe;

public abstract class KeyframeInterpolator<T> extends BaseKeyframeInterpolator<T, T> {
    public KeyframeInterpolator(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }
}
