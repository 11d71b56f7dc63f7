package cleaner.app.core;

import lemon.kettle.tea.cup.R;

public class LayoutIds {
    public static final int act_sat_clean = R.layout.act_sat_clean;
    public static final int act_at_uninstall = R.layout.act_at_uninstall;
    public static final int activity_intersitial = R.layout.activity_intersitial;
}
