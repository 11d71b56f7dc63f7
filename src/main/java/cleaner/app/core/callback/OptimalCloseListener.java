/*
 * Click listener that finishes the optimal screen on any click, ignoring which view fired it.
 */
package cleaner.app.core.callback;

import android.view.View;

import boost.tip.more.activity.OptimalActivity;

public class OptimalCloseListener implements View.OnClickListener {
    public final OptimalActivity activity;

    public OptimalCloseListener(OptimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
