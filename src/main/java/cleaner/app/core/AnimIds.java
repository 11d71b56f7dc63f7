package cleaner.app.core;

import lemon.kettle.tea.cup.R;

/**
 * Animation ids of the boost screens.
 */
public final class AnimIds {
    public static final int shake_anim = R.anim.shake_anim;
}
