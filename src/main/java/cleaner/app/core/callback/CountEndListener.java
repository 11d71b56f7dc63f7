/*
 * When the count animation ends, sets the progress text to the total over itself, e.g. 42/42,
 * whatever the last update wrote.
 */
package cleaner.app.core.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import boost.tip.more.activity.OptimalActivity;

public class CountEndListener extends AnimatorListenerAdapter {
    public final OptimalActivity activity;

    public CountEndListener(OptimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.scanProcessText.setText(activity.size + "/" + activity.size);
    }
}
