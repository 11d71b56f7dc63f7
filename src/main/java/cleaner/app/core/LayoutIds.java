package cleaner.app.core;

import lemon.kettle.tea.cup.R;

/**
 * Layout ids of the boost screens.
 */
public final class LayoutIds {
    public static final int nclean_permission_guide = R.layout.nclean_permission_guide;
}
