/*
 * Click listener that hides the TriggerWindow slide menu; showMenu attaches it to the instruct
 * close layout.
 */
package exquisite.artfully;

import android.view.View;

public class ManagerClickListener implements View.OnClickListener {

    public final TriggerWindow manager;

    public ManagerClickListener(TriggerWindow manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        manager.hideSlideMenu();
    }

}
