/*
 * Looks up a string resource by id through AppUtils, with no caller context.
 */
package base.lib.common.res.text;

import undo.lace.the.mutually.mutually.AppUtils;

public class ResUtils {
    public static String getString(int resId) {
        return AppUtils.getString(resId);
    }
}
