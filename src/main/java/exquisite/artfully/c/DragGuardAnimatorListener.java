package exquisite.artfully.c;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.elvodex.ui.SlideMenuView;

/**
 * The target is marked busy on start. Busy is cleared on both cancel and end.
 */
public class DragGuardAnimatorListener extends AnimatorListenerAdapter {
    public final SlideMenuView owner;

    public DragGuardAnimatorListener(SlideMenuView owner) { this.owner = owner; }

    @Override
    public void onAnimationStart(Animator animator) {
        owner.busy = true;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        owner.busy = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.busy = false;
    }
}
