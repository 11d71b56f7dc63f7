/*
 * A JunkCallback of HSAppJunkCache tied through the base constructor to one AppJunkScanTask; it
 * adds no behaviour of its own.
 */
package exquisite.shoes.lace.undo.undo.casually.the.undo.the.artistically;

import com.ellalor.device.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;
import exquisite.shoes.lace.undo.undo.artistically.JunkCallback;

/**
 * Hands the reports of AppJunkScanAsyncTask on to its AppJunkScanTask.
 */
public class AppJunkScanCallback extends JunkCallback<HSAppJunkCache> {
    public AppJunkScanCallback(AppJunkScanTask task) {
        super(task);
    }
}
