/*
 * Opens OutPermissionIntroActivity from the permission activity and passes the permission intro
 * title string under the extra_title key.
 */
package casually.undo.undo.undo.lace;

import android.content.Intent;

import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.base.OutPermissionIntroActivity;
import lemon.kettle.tea.cup.base.PermissionActivity;

public class OpenIntroRunnable implements Runnable {
    public final PermissionActivity activity;

    public OpenIntroRunnable(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.activity, OutPermissionIntroActivity.class);
        intent.putExtra("extra_title", this.activity.getString(R.string.permission_intro_title));
        // The intent is started from the activity's own context, so no new-task flag is added.
        this.activity.startActivity(intent);
    }
}
