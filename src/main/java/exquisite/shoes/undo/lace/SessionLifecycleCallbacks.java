/*
 * Only start and stop reach the tracker; the other lifecycle callbacks are empty, so create,
 * resume, pause and destroy change nothing.
 */
package exquisite.shoes.undo.lace;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Feeds activity starts and stops to the session tracker; an activity that is finishing (left by
 * back) ends the session at once when it was the last one.
 */
public class SessionLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityStarted(Activity activity) {
        // A start uses the single-argument form, which passes no finishing flag.
        ActivityLifecycleUtil.syncOnActivity(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // isFinishing is read at stop time: true after finish or back, false when another screen
        // or the home screen only covers the activity.
        ActivityLifecycleUtil.syncOnActivity(activity, activity.isFinishing());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
