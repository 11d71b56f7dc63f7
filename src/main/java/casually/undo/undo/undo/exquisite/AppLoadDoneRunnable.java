/*
 * Runs after AppLoadRunnable finishes. It refreshes the fragment's list, adds the loaded group to
 * junkGroups and clears the fragment's scanning flag.
 */
package casually.undo.undo.undo.exquisite;

public class AppLoadDoneRunnable implements Runnable {
    public final AppLoadRunnable loader;

    public AppLoadDoneRunnable(AppLoadRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        this.loader.scanListener.fragment.updateList();
        this.loader.scanListener.fragment.junkGroups.add(this.loader.junkList);
        this.loader.scanListener.fragment.scanning = false;
    }
}
