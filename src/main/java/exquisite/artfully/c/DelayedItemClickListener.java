/*
 * Runs the inherited item click handling and then, whatever its outcome, schedules
 * SwipeManager.hideFullScreen(true) on MainHandler 500 ms later. An exception from the inherited
 * handler is printed and swallowed, so the click does not propagate a failure and the delayed hide
 * is still queued.
 */
package exquisite.artfully.c;

import android.view.View;
import android.widget.AdapterView;

import boost.tip.more.WApplication;

import com.elvodex.ui.SlideMenuView;

import exquisite.artfully.SwipeManager;
import lace.undo.undo.properly.MainHandler;

public class DelayedItemClickListener extends ItemClickListener {

    public DelayedItemClickListener(SlideMenuView menuView, int type) {
        super(menuView, type);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            super.onItemClick(parent, view, position, id);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            MainHandler.postDelayed(500L, new Runnable() {
                @Override
                public void run() {
                    SwipeManager.getInstance().hideFullScreen(true);
                }
            });
        }
    }
}
