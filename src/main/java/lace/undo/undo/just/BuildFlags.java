/*
 * A single mutable static flag that stays false until some code assigns it.
 */
package lace.undo.undo.just;

/**
 * Build switches of the ad layer.
 */
public class BuildFlags {
    public static boolean debug;
}
