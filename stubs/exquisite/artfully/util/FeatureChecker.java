// Stand-in for the remote feature switch (served by the swipe SDK's config server) that turns on
// the ad column of the swipe menu. There is no config server and no ad column: the column is off.
package exquisite.artfully.util;

import android.content.Context;

public class FeatureChecker {
    public static boolean isColumnEnabled(Context context) {
        return false;
    }
}
