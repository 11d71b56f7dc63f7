/*
 * Holds the reward request URL in a static field, which is null until assigned.
 */
package exquisite.properly.undo.apparently.lace;

/** Ad server URLs; set by the SDK's configuration. */
public final class RequestUrlConfig {
    public static String rewardUrl;
}
