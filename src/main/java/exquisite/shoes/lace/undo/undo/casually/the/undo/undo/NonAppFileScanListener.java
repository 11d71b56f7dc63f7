/*
 * A JunkListener of HSPathFileCache plus onProgress, which NonAppFileScanTask.deliver calls with
 * percent, current and the item.
 */
package exquisite.shoes.lace.undo.undo.casually.the.undo.undo;

import com.ellalor.device.clean.junk.cache.nonapp.pathrule.HSPathFileCache;

import exquisite.shoes.lace.undo.undo.JunkListener;

public interface NonAppFileScanListener extends JunkListener<HSPathFileCache> {
    void onProgress(int percent, int current, HSPathFileCache cache);
}
