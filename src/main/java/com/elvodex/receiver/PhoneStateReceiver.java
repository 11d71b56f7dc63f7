/*
 * Reads the call state extra from phone state broadcasts and hides the full-screen swipe window.
 */
package com.elvodex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import exquisite.artfully.SwipeManager;

/**
 * Closes the swipe menu when a call rings or is taken.
 */
public class PhoneStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // Only ringing and off-hook close the window. Idle and a missing extra are ignored, since
        // equals on a null state is false.
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)
                || TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            SwipeManager.getInstance().hideFullScreen(true);
        }
    }
}
