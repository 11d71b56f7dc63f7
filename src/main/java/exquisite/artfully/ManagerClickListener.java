package exquisite.artfully;

import android.view.View;

/**
 * Hides the swipe menu whichever view was clicked.
 */
public class ManagerClickListener implements View.OnClickListener {

    public final SwipeMenuManager manager;

    public ManagerClickListener(SwipeMenuManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        manager.hide();
    }

}
