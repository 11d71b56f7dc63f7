/*
 * Re-exports R.anim ids as constants of this package.
 */
package cleaner.app.core;

import lemon.kettle.tea.cup.R;

/**
 * Animation ids of the boost screens.
 */
public final class AnimIds {
    public static final int shake_anim = R.anim.shake_anim;
    public static final int optimal_anim = R.anim.optimal_anim;
}
