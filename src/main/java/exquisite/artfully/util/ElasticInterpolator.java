/*
 * Maps animation progress to a damped sine that overshoots and settles on 1; the oscillation
 * period is a fifth of the duration in seconds.
 */
package exquisite.artfully.util;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {
    public static float TWO_PI = (float) (Math.PI * 2f);

    public float duration;

    /**
     * Creates an elastic interpolator for the given duration.
     *
     * @param duration How many milliseconds to animate
     */
    public ElasticInterpolator(float duration) {
        if (duration < 0f) {
            throw new IllegalArgumentException("Animation duration is negative");
        }

        this.duration = duration / 1000f;
    }

    @Override
    public float getInterpolation(float time) {
        float period = duration * 0.2f;
        float value = 1f;
        if (time == 0f) {
            value = 0f;
        } else if (time == 1f) {
            value = 1f;
        } else {
            // Example: 1000 ms gives duration 1 and period 0.2. At time 0.5 the sine term is 1 and
            // 2^-5 is 1/32, so the value is about 1.0078.
            value = (float) (0.25f * Math.pow(2f, -10f * time) * Math.sin((time * this.duration - period / 4f) * TWO_PI / period) + 1.0);
        }

        return value;
    }
}
