/*
 * Re-exports one R.drawable id as a constant of this package.
 */
package cleaner.app.core;

import lemon.kettle.tea.cup.R;

public class DrawableIds {
    public static final int ic_ad_close = R.drawable.ic_ad_close;
}
