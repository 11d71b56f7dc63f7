package exquisite.artfully.util;

import android.content.Context;

/**
 * Stand-in for the remote feature switch of the ad column: the column is off.
 */
public class FeatureChecker {
    public static boolean isColumnEnabled(Context context) {
        return false;
    }
}
