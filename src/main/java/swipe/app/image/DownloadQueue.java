/*
 * Synchronized counter of icon downloads in flight, where runNext never drops running below zero,
 * so an extra call at zero leaves it at zero.
 */
package swipe.app.image;

/**
 * Counts the icon downloads in flight: begin when a bind starts one, runNext when one ends.
 */
public class DownloadQueue {
    public int running;

    public synchronized void begin() {
        running++;
    }

    public synchronized void runNext() {
        if (running > 0) {
            running--;
        }
    }
}
