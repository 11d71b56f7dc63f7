/*
 * Inherits TriggerManager's fields. The constructor ignores the context, and both methods do
 * nothing unless a subclass overrides them.
 */
package exquisite.artfully;

import android.content.Context;

/**
 * Base of the swipe window managers.
 */
public class BaseSwipeWindow extends TriggerManager {

    public BaseSwipeWindow(Context context) {
    }

    public boolean isTriggerShowing() {
        return false;
    }

    public void closeSlideMenu() {
    }
}
