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
}
