package casually.undo.undo.undo.lace;

import android.view.animation.Animation;

// No-op start and repeat handlers shared by SimpleAnimationListener implementations.
public final class AnimationCallbacks {
    /**
     * Both ignore their arguments, so any listener or animation is accepted.
     */
    public static void dispatchAnimationStart(SimpleAnimationListener animationListener, Animation animation) {
    }

    public static void dispatchAnimationRepeat(SimpleAnimationListener animationListener, Animation animation) {
    }
}
