// Stand-in for the swipe SDK's cooperation service (coordinates the swipe overlay with other apps
// that carry the same SDK). This app is the only one: nothing to coordinate.
package modules.swipe.coop;

import android.app.Application;

public class SwipeCoopServiceMgr {
    public static SwipeCoopServiceMgr instance;

    public Application application;

    public SwipeCoopServiceMgr(Application application) {
        this.application = application;
    }
}
