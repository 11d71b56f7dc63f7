/*
 * Estimates remaining time by scaling a fixed 24-hour figure by the battery level from the sticky
 * battery broadcast. The estimator is a singleton created lazily through Holder.
 */
package lib.device.clean.common;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.ellalor.app.framework.HSApplication;

/**
 * Estimates the phone's remaining use time from the battery level.
 */
public class UsageEstimator {
    /** Use time of a full battery that the estimate scales by the current level. */
    public static final long FULL_BATTERY_MILLIS = 24L * 60 * 60 * 1000;

    public static class Holder {
        /**
         * Created once, when the Holder class is first loaded.
         */
        public static final UsageEstimator INSTANCE = new UsageEstimator();
    }

    /** Remaining time in ms: the battery's fraction of FULL_BATTERY_MILLIS, 0 when unknown. */
    public long getTimeMillis() {
        // A null receiver only reads the sticky ACTION_BATTERY_CHANGED intent; nothing stays
        // registered.
        Intent battery = HSApplication.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Missing extras come back as -1, and a scale of 0 would divide by zero, so both return 0.
        if (level < 0 || scale <= 0) {
            return 0;
        }
        // Multiplying before dividing keeps precision in long math: level 50 of scale 100 gives
        // 43,200,000 ms, which is 12 hours.
        return FULL_BATTERY_MILLIS * level / scale;
    }
}
