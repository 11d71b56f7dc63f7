package cleaner.app.core;

import lemon.kettle.tea.cup.R;

/**
 * View ids of the boost screens.
 */
public final class ViewIds {
    public static final int layout_status = R.id.layout_status;
    public static final int permission_switch = R.id.permission_switch;
    public static final int permission_title = R.id.permission_title;
    public static final int handImage = R.id.handImage;
}
