/*
 * Process-wide debug switch, a mutable static flag read and written directly.
 */
package ads.sdk.core.util;

public class Debug {
    public static boolean enabled;
}
