/*
 * The static flags let other code see whether this activity is up. The close receiver is
 * registered in onCreate and removed in onDestroy.
 */
package com.elvodex;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;

import exquisite.artfully.CloseReceiver;

/**
 * Transparent activity kept in front while the swipe menu window shows; the menu's close path
 * finishes it through the com.elvodex.CLOSE_EMPTY broadcast.
 */
public class EmptyActivity extends Activity {
    public static boolean started;
    public static boolean showing;

    public CloseReceiver closeReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showing = true;
        closeReceiver = new CloseReceiver(this);
        registerReceiver(closeReceiver, new IntentFilter("com.elvodex.CLOSE_EMPTY"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. started is never set in this class; onDestroy
        // only clears it, together with showing.
        unregisterReceiver(closeReceiver);
        showing = false;
        started = false;
    }
}
