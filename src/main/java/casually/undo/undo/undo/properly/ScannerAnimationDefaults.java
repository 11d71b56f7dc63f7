/*
 * The scanner listeners share these static bodies for the callbacks they do not handle. Each
 * method ignores both arguments and returns at once, so start, repeat and cancel events sent here
 * have no effect.
 */
package casually.undo.undo.undo.properly;

import android.animation.Animator;

import lemon.kettle.tea.cup.view.ScannerView;

/**
 * Default no-op callbacks for {@link ScannerView.ScanAnimatorListener}.
 */
public final class ScannerAnimationDefaults {

    public static void dispatchStart(ScannerView.ScanAnimatorListener listener, Animator animation) {
    }

    public static void dispatchRepeat(ScannerView.ScanAnimatorListener listener, Animator animation) {
    }

    public static void dispatchCancel(ScannerView.ScanAnimatorListener listener, Animator animation) {
    }
}
