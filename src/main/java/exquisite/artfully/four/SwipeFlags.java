/*
 * Holds one global switch, a static boolean that starts false.
 */
package exquisite.artfully.four;

public class SwipeFlags {
    public static boolean enabled;
}
