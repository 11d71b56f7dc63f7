/*
 * Factory methods create a Tween and give it float or int keyframes, so callers get the subclass
 * instead of a plain ValueAnimator.
 */
package toolkit.anim.value;

import android.animation.ValueAnimator;

/**
 * A value animation of floats or ints.
 */
public class Tween extends ValueAnimator {
    public static Tween ofFloat(float... values) {
        Tween tween = new Tween();
        tween.setFloatValues(values);
        return tween;
    }

    public static Tween ofInt(int... values) {
        Tween tween = new Tween();
        tween.setIntValues(values);
        return tween;
    }
}
