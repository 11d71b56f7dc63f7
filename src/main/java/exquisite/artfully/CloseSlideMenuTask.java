/*
 * Runnable that, when run, asks the owner's trigger manager to close the slide menu.
 */
package exquisite.artfully;

public class CloseSlideMenuTask implements Runnable {

    public final SwipeManager owner;

    public CloseSlideMenuTask(SwipeManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.triggerManager.closeSlideMenu();
    }

}
