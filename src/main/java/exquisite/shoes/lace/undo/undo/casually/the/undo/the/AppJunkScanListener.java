/*
 * A JunkListener of HSAppJunkCache plus onCache, which AppJunkScanTask.deliver calls with the
 * percent and each found cache.
 */
package exquisite.shoes.lace.undo.undo.casually.the.undo.the;

import com.ellalor.device.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;

import exquisite.shoes.lace.undo.undo.JunkListener;

public interface AppJunkScanListener extends JunkListener<HSAppJunkCache> {
    void onCache(int percent, HSAppJunkCache cache);
}
