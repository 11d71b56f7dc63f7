/*
 * Animates one icon from its spot on the circle into the fragment's center point once the icon has
 * been laid out. On the first global layout it measures the offset from the icon's center to
 * fragment.centerX and centerY, plays a move-and-fade set, and records the set in
 * fragment.flyingAnimations. When a set ends, it is dropped from that collection and the view is
 * removed a second later. The last flight to end, with no icons left to add, calls
 * fragment.onHide.
 */
package casually.undo.undo.undo.apparently;

import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import lemon.kettle.tea.cup.clean_cpu.CPUCoolScanFragment;

public class IconFlyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CPUCoolScanFragment fragment;
    public final ImageView view;

    public IconFlyListener(CPUCoolScanFragment fragment, ImageView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        //目标位置相对于当前View的偏移量
        int deltaX = fragment.centerX - view.getWidth() / 2 - view.getLeft();
        // Example: centerX 540, width 60 and left 700 give deltaX 540 - 30 - 700 = -190, which
        // moves the icon's center onto centerX. getLeft and getTop only hold real values after
        // layout, which is why this runs from a layout listener.
        int deltaY = fragment.centerY - view.getHeight() / 2 - view.getTop();
        final AnimationSet set = new AnimationSet(true);
        TranslateAnimation flyAnimation = new TranslateAnimation(0, deltaX, 0, deltaY);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        set.addAnimation(flyAnimation);
        set.addAnimation(alphaAnimation);
        set.setDuration(1500);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (fragment.isDetached() || fragment.getContext() == null)
                    return;

                fragment.container.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (fragment.isDetached()) {
                            return;
                        }

                        fragment.container.removeView(view);
                    }
                }, 1000);

                // The set is removed before the check so that the final flight sees an empty
                // collection. remaining at 0 means the starter has no icons left to add.
                fragment.flyingAnimations.remove(set);
                if (fragment.remaining == 0 && fragment.flyingAnimations.isEmpty())
                    fragment.onHide();
            }
        });

        fragment.flyingAnimations.add(set);
        view.startAnimation(set);
        // Unregistering after the first layout keeps later layout passes from starting the flight
        // again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
