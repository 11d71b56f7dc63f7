/*
 * Adds no methods to Animation.AnimationListener. It gives the listeners that route start and
 * repeat through AnimationCallbacks a shared type.
 */
package casually.undo.undo.undo.lace;

import android.view.animation.Animation;

public interface SimpleAnimationListener extends Animation.AnimationListener {
}
