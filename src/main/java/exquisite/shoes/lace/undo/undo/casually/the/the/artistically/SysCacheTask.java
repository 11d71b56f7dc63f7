/*
 * A running flag that any holder may read or set; cancel only clears it, and nothing in this class
 * ever sets it true.
 */
package exquisite.shoes.lace.undo.undo.casually.the.the.artistically;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A system cache task slot of the junk engine; the engine keeps one but starts none.
 */
public class SysCacheTask {
    public final AtomicBoolean isRunning = new AtomicBoolean(false);

    public void cancel() {
        isRunning.set(false);
    }
}
