/*
 * Re-exports one R.string id as a constant of this package.
 */
package cleaner.app.core;

import lemon.kettle.tea.cup.R;

public class StringIds {
    public static final int d_fmt_clean_residue_size = R.string.d_fmt_clean_residue_size;
}
