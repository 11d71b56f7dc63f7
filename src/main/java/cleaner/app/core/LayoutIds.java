/*
 * Re-exports R.layout ids as constants of this package; each field holds the generated id under
 * the same name.
 */
package cleaner.app.core;

import lemon.kettle.tea.cup.R;

/**
 * Layout ids of the boost screens.
 */
public final class LayoutIds {
    public static final int nclean_permission_guide = R.layout.nclean_permission_guide;
    public static final int act_sat_clean = R.layout.act_sat_clean;
    public static final int act_at_uninstall = R.layout.act_at_uninstall;
    public static final int activity_intersitial = R.layout.activity_intersitial;
}
