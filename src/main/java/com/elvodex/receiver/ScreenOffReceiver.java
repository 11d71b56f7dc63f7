/*
 * Hides the full-screen swipe window on every broadcast it gets, without checking the action.
 */
package com.elvodex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import exquisite.artfully.SwipeManager;

/**
 * Closes the swipe menu when the screen goes off.
 */
public class ScreenOffReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SwipeManager.getInstance().hideFullScreen(true);
    }
}
