/*
 * Flies one icon view into the activity's center point. run measures the offset from the view's
 * center to OptimalActivity.centerX/centerY and builds a 1200 ms set that moves, fades and shrinks
 * the view. It then attaches a FlyAnimationListener that decides what follows the end.
 * OptimalActivity.fly posts instances with a delay, so startFly must set centerX/centerY before
 * any run executes.
 */
package boost.tip.more.activity;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class FlyAnimation implements Runnable {
	public final OptimalActivity activity;
	public final ImageView view;

	public FlyAnimation(OptimalActivity activity, ImageView view) {
		this.activity = activity;
		this.view = view;
	}

	public void run() {
		// This is the offset from the view's own center to the target center; for topView the
		// horizontal part is dropped, so that icon moves only vertically.
		float x = activity.centerX - (view.getX() + view.getWidth() / 2);
		float y = activity.centerY - (view.getY() + view.getHeight() / 2);
		if (view.equals(activity.topView)) {
			y = activity.centerY - (activity.topView.getY() + activity.topView.getHeight() / 2);
			x = 0;
		}

		// The move starts 1.5 offsets on the far side and ends at the center. With x = 100 it runs
		// from -150 to +100, so the icon enters from beyond its own spot and decelerates into the
		// center.
		float toX = x * -1.5f;
		float toY = y * -1.5f;
		TranslateAnimation translateAnimation = new TranslateAnimation(toX, x, toY, y);
		translateAnimation.setInterpolator(new DecelerateInterpolator());
		// Passing false keeps each child's own interpolator, so only the translation decelerates;
		// the set's duration still applies to all three children.
		AnimationSet animationSet = new AnimationSet(false);
		animationSet.setDuration(1200);
		animationSet.addAnimation(translateAnimation);
		animationSet.addAnimation(new AlphaAnimation(1, 0));
		animationSet.addAnimation(new ScaleAnimation(1, 0.8f, 1, 0.8f));
		// Fill-after holds the faded, shrunken end state, so the icon does not jump back before
		// the listener hides it.
		animationSet.setFillAfter(true);
		animationSet.setAnimationListener(new FlyAnimationListener(this));
		view.startAnimation(animationSet);
	}
}
