/*
 * Forwards string resource lookups to AppUtils, which resolves them through the application
 * context.
 */
package undo.lace.the.mutually.mutually;

public class ResUtils {

    public static String getString(int resId) {
        return AppUtils.getString(resId);
    }
}
