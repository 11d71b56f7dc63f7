/*
 * Hides the full-screen swipe menu through SwipeManager on every broadcast it receives, without
 * looking at the intent, so the filter it is registered with alone decides when it fires.
 */
package swipe.lib.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvodex.ui.SlideMenuView;

import exquisite.artfully.SwipeManager;

/**
 * Home and recent-apps keys (close-system-dialogs broadcast) close the menu.
 */
public class CloseDialogsReceiver extends BroadcastReceiver {
    public final SlideMenuView menu;

    public CloseDialogsReceiver(SlideMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SwipeManager.getInstance().hideFullScreen(true);
    }
}
