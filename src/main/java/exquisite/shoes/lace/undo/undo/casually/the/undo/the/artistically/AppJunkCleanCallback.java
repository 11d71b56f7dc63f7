/*
 * A JunkCallback of HSAppJunkCache tied to one AppJunkCleanTask through the base constructor; it
 * adds no behaviour, so all forwarding lives in JunkCallback.
 */
package exquisite.shoes.lace.undo.undo.casually.the.undo.the.artistically;

import com.ellalor.device.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;
import exquisite.shoes.lace.undo.undo.artistically.JunkCallback;

/**
 * Hands the reports of AppJunkCleanAsyncTask on to its AppJunkCleanTask.
 */
public class AppJunkCleanCallback extends JunkCallback<HSAppJunkCache> {
    public AppJunkCleanCallback(AppJunkCleanTask task) {
        super(task);
    }
}
