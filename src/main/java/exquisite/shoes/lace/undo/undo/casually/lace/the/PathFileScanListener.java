/*
 * Scan listener for HSPathFileCache; PathFileScanTask.deliver routes each found cache to onCache.
 */
package exquisite.shoes.lace.undo.undo.casually.lace.the;

import com.ellalor.device.clean.junk.cache.nonapp.pathrule.HSPathFileCache;

import exquisite.shoes.lace.undo.undo.JunkListener;

public interface PathFileScanListener extends JunkListener<HSPathFileCache> {
    void onCache(int percent, HSPathFileCache cache);
}
