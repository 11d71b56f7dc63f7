/*
 * Single shared holder of the junk scan task's state. The task reads as stopped until something
 * sets stopped to false.
 */
package cleaner.core.base.module.junk.scan;

/**
 * State of the junk scan task, read by the junk clean screen's back rules.
 */
public class JunkScanManager {
    public static JunkScanManager instance = new JunkScanManager();

    public Task task = new Task();

    public static class Task {
        public boolean stopped = true;

        public boolean isStopped() {
            return stopped;
        }
    }
}
