/*
 * Closes the fly sequence once the last round has ended. Unless the activity is already finishing,
 * it sets canFinish and runs a 500 ms accelerating 0 to 1 tween. The tween reports its updates and
 * its end to DoneUpdateListener and DoneEndListener, both bound to the activity.
 */
package boost.tip.more.activity;

import android.view.animation.AccelerateInterpolator;

import cleaner.app.core.callback.DoneEndListener;
import cleaner.app.core.callback.DoneUpdateListener;

import toolkit.anim.value.Tween;

public class FlyAnimationEndTask implements Runnable {
	public final FlyAnimationListener listener;

	public FlyAnimationEndTask(FlyAnimationListener listener) {
		this.listener = listener;
	}

	public void run() {
		// The task is posted with a one-second delay, so the activity may have begun finishing in
		// the meantime; in that case nothing runs.
		if (listener.flyAnimation.activity.isFinishing())
			return;

		final OptimalActivity activity = listener.flyAnimation.activity;
	  	// From here on, OptimalActivity.onBackPressed is allowed to finish the activity.
	  	activity.canFinish = true;
		Tween animator = Tween.ofFloat(0f, 1f);
		animator.setDuration(500);
		animator.addUpdateListener(new DoneUpdateListener(activity));
		animator.setInterpolator(new AccelerateInterpolator());
		animator.addListener(new DoneEndListener(activity));
		animator.start();
	}
}
