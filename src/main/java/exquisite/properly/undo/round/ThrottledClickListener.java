package exquisite.properly.undo.round;

import android.view.View;

import java.util.Calendar;

/**
 * Base for click handlers that should not fire twice in quick succession; subclasses put their
 * work in onThrottledClick.
 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    // The timestamp of the last click event
    public long lastClickTime = 0L;

    /**
     * Implement this in your subclass instead of onClick
     */
    public abstract void onThrottledClick();

    /**
     * onClick replacement that prevents fast, repeated clicks
     */
    @Override
    public void onClick(View view) {
        final long currentTime = Calendar.getInstance().getTimeInMillis();
        // A click passes only if more than 2000 ms have gone by since the last accepted click.
        // Because the timestamp starts at 0, the first click always passes.
        if (currentTime - lastClickTime > 2000 ) {
            // Only accepted clicks move the timestamp, so ignored clicks do not stretch the wait.
            lastClickTime = currentTime;
            onThrottledClick();
        }
    }
}
