/*
 * Finishes the uninstall screen on any click; the clicked view is ignored, so one instance can
 * serve several views.
 */
package cleaner.app.core.callback;

import android.view.View;

import boost.tip.more.activity.UninstallActivity;

public class UninstallCloseListener implements View.OnClickListener {
    public final UninstallActivity activity;

    public UninstallCloseListener(UninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
