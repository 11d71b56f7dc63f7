/*
 * Re-exports one layout resource id from lemon.kettle.tea.cup.R as a constant.
 */
package lace.undo.undo;

import lemon.kettle.tea.cup.R;

public class LayoutIds {
    public static final int layout_native_amb = R.layout.layout_native_amb;
}
