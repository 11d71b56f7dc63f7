/*
 * Scan listener for HSCommonFileCache; CommonFileScanTask.deliver passes percent, current and each
 * cache to onProgress.
 */
package exquisite.shoes.lace.undo.undo.casually.lace.undo;

import com.ellalor.device.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;

import exquisite.shoes.lace.undo.undo.JunkListener;

public interface CommonFileScanListener extends JunkListener<HSCommonFileCache> {
    void onProgress(int percent, int current, HSCommonFileCache cache);
}
