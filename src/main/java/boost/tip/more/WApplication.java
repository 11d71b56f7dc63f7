/*
 * Static holders for the running application and its contexts, read from anywhere; they stay null
 * until something assigns them. SwipeSupport groups the interface the swipe menu calls to fill and
 * empty its ad column.
 */
package boost.tip.more;

import android.app.Application;
import android.content.Context;

/**
 * Where the app's screens and ads find the running application.
 */
public class WApplication {

    public static Application instance;

    public static Context context;

    public static Context appContext;

    /** What the swipe menu needs from the app. */
    public static class SwipeSupport {
        /** Fills and empties the ad column of the swipe menu. */
        public interface AdColumnHost {
            boolean attachAdColumn(android.widget.FrameLayout column);

            void detachAdColumn(android.widget.FrameLayout column);
        }
    }
}
