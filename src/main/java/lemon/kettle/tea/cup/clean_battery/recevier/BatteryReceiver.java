/*
 * Saves the level extra of each received broadcast to preferences under EXTRA_KEY_BATTERY_LEVEL,
 * storing 0 when the intent has no level.
 */
package lemon.kettle.tea.cup.clean_battery.recevier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import storage.data.local.prefs.util.PrefsUtil;

public class BatteryReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL,0);
        PrefsUtil.putInt("EXTRA_KEY_BATTERY_LEVEL",level);
    }
}
