/*
 * Runnable that passes its fixed show flag to the owner's trigger manager, showing or hiding the
 * trigger view when run.
 */
package exquisite.artfully;

public class ShowTriggerTask implements Runnable {

    public final SwipeManager owner;
    public final boolean show;

    public ShowTriggerTask(SwipeManager owner, boolean show) {
        this.owner = owner;
        this.show = show;
    }

    @Override
    public void run() {
        owner.triggerManager.showTriggerView(show);
    }

}
