/*
 * Drives a HomeView from one animated fraction: the angle makes a full turn over the run, and an
 * inner progress runs only during the middle part.
 */
package casually.undo.undo.undo.properly;

import android.animation.ValueAnimator;

import lemon.kettle.tea.cup.view.HomeView;

public class HomeViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final HomeView view;

    public HomeViewUpdateListener(HomeView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (float) animation.getAnimatedValue();

        // For example, fraction 0.25 gives 90 degrees and 1.0 gives 360.
        view.angle = 360f * fraction;
        // Strictly between 0.2 and 0.9 the fraction is rescaled to 0..1, e.g. 0.55 gives (0.55 -
        // 0.2) / 0.7 = 0.5; at or outside those bounds innerProgress is -1.
        if (fraction > 0.2 && fraction < 0.9) {
            view.innerProgress = (fraction - 0.2f) / (0.9f - 0.2f);
        } else {
            view.innerProgress = -1f;
        }

        view.invalidate();
    }
}
