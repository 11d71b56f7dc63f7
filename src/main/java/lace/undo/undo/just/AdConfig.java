package lace.undo.undo.just;

/**
 * Whether the app shows its own ads on the done pages. The ads placements of the done page are not
 * in the build, so the pages take their no-ad path.
 */
public class AdConfig {

    public static boolean isAdEnabled() {
        return false;
    }
}
