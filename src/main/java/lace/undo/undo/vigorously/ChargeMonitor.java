/*
 * Listens for battery-change, power connect/disconnect and close-system-dialogs broadcasts through
 * a receiver registered in the constructor. Only connect and disconnect lead to anything: each
 * posts a PowerConnectionEvent (true or false) on the default EventBus from a TaskRunner task, and
 * other actions are ignored. getInstance keeps one shared instance.
 */
package lace.undo.undo.vigorously;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import power.core.base.thread.TaskRunner;

@SuppressLint("NewApi")
public class ChargeMonitor {
    public Context context;
    public ChargeMonitor(Context context) {
        this.context = context;

        IntentFilter chargingFilter = new IntentFilter();

        chargingFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        chargingFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        chargingFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        chargingFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // The receiver field's initializer runs before this constructor body, so it is already set
        // when registered here.
        this.context.registerReceiver(receiver, chargingFilter);
    }

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Moves the work off onReceive into a TaskRunner task; the intent used inside is the
            // one captured from onReceive.
            TaskRunner.execute(new Runnable() {
                @Override
                public void run() {

                    String action = intent.getAction();

                    if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
                        de.greenrobot.event.EventBus.getDefault().post(
                                new PowerConnectionEvent(true));
                    }
                    else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                        de.greenrobot.event.EventBus.getDefault().post(
                                new PowerConnectionEvent(false));
                    }
                }
            });
        }
    };

    public static ChargeMonitor instance;

    /**
     * The context is used only on the first call; later calls return the stored instance whatever
     * context they pass.
     */
    public static ChargeMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (ChargeMonitor.class) {
                instance = new ChargeMonitor(context);
            }
        }
        return instance;
    }
}
