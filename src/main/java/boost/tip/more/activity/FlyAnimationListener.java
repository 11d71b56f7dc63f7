/*
 * Shows the icon when its flight starts and hides it when the flight ends. The topView flight also
 * counts rounds. When the first topView flight ends, the listener reloads the views and starts a
 * second round; a later end posts FlyAnimationEndTask after one second.
 */
package boost.tip.more.activity;

import android.view.View;
import android.view.animation.Animation;

import cleaner.app.core.task.UiTasks;

public class FlyAnimationListener implements Animation.AnimationListener {
	public final FlyAnimation flyAnimation;

	public FlyAnimationListener(FlyAnimation flyAnimation) {
		this.flyAnimation = flyAnimation;
	}

	public void onAnimationStart(Animation animation) {
		flyAnimation.view.setVisibility(View.VISIBLE);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		// Only the topView flight advances rounds; the other icons are just hidden at the end.
		if (flyAnimation.view.equals(flyAnimation.activity.topView)) {
			// Round 0 is the first round. initViews reloads packages, so the second round picks
			// its icons from a fresh list.
			if (flyAnimation.activity.animRound == 0) {
				flyAnimation.activity.initViews();
				flyAnimation.activity.startFly();
			} else {
				UiTasks.postDelayed(1000, new FlyAnimationEndTask(this));
			}

			flyAnimation.activity.animRound++;
		}
		flyAnimation.view.setVisibility(View.GONE);
	}
}
