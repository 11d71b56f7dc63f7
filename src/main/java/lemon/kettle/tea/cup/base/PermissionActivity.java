/*
 * On create it opens the usage-access settings and, after 500 ms, the intro. When the user comes
 * back, onRestart checks the access and finishes either way. Pending handler callbacks are dropped
 * on destroy.
 */
package lemon.kettle.tea.cup.base;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.provider.Settings;

import casually.undo.undo.undo.lace.OpenIntroRunnable;

/**
 * Asks for usage access: opens the system usage-access settings and shows the intro over them.
 * Back from the settings without the access, it shows the prompt.
 */
public class PermissionActivity extends Activity {

    public Handler handler = new Handler();

    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts; MODE_DEFAULT or any other mode reads as no access.
        return appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        // The intro goes on top once the settings screen is up.
        handler.postDelayed(new OpenIntroRunnable(this), 500);
    }

    @Override
    protected void onRestart() {
        // onRestart runs when this activity becomes visible again after being stopped, which here
        // means the return from settings.
        super.onRestart();
        if (!hasUsageAccess(this)) {
            startActivity(new Intent(this, PermissionPromptActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the intro runnable if the activity is destroyed within the 500 ms.
        handler.removeCallbacksAndMessages(null);
    }
}
