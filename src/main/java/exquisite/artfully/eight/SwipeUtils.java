/*
 * Static helpers for the swipe views. The screen size is cached in static fields on first use and
 * changes only when refresh runs.
 */
package exquisite.artfully.eight;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes, dp conversion and distances for the swipe views.
 */
public class SwipeUtils {
    public static final String EVENT_SHOW = "swipe_show";

    public static int screenWidth;
    public static int screenHeight;

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5, plus 0.5 is 5.0, cast to 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        // A zero means the size has not been read yet. After a rotation the cached size stays as
        // it was until refresh is called.
        if (screenWidth == 0) {
            refresh(context);
        }
        return screenWidth;
    }

    public static int getScreenHeight(Context context) {
        if (screenHeight == 0) {
            refresh(context);
        }
        return screenHeight;
    }

    public static void refresh(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform dimen is missing.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int distance(int x1, int y1, int x2, int y2) {
        // Euclidean distance cut to int: (0,0) to (3,4) gives 5.
        return (int) Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    /**
     * Analytics hook; the app sends no analytics from the swipe menu.
     */
    public static void recordEvent(Context context, String event) {
    }
}
