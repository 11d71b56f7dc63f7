/*
 * Holds a running flag that only cancel() writes, setting it false; it starts false.
 */
package exquisite.shoes.lace.undo.undo.artistically.the;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A cache task slot of the junk engine; the engine keeps one but starts none.
 */
public class CacheTask {
    public final AtomicBoolean isRunning = new AtomicBoolean(false);

    public void cancel() {
        isRunning.set(false);
    }
}
