package exquisite.artfully.util;

/**
 * Stops the icon loader's worker thread.
 * Once this task has run, no more tasks are fed.
 */
public class QuitLoaderTask extends IconTask {
    /**
     * Stops the worker looper, which also discards messages still pending on it.
     */
    public final IconLoader loader;

    public QuitLoaderTask(IconLoader loader, String packageName, int size) {
        super(loader, packageName, size);
        this.loader = loader;
    }

    @Override
    public void run() {
        // TaskFeeder compares against loader.stopTask and stops re-posting after it runs.
        this.loader.workerHandler.getLooper().quit();
    }
}
