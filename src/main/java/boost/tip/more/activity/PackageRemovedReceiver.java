/*
 * Broadcast receiver that answers a package removal by launching UninstallActivity.
 */
package boost.tip.more.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the uninstall-residue screen when an app is removed (not when it is replaced by an
 * update).
 */
public class PackageRemovedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // EXTRA_REPLACING is true during an update's remove-and-reinstall; when it is missing, the
        // default false treats it as a plain removal.
        if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            // A receiver's context is not an activity, so NEW_TASK is needed to start one.
            context.startActivity(new Intent(context, UninstallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
