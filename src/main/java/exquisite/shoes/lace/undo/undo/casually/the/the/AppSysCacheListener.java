/*
 * Listener for HSAppSysCache work that adds onProgress; both AppSysCacheCleanTask and
 * AppSysCacheScanTask deliver items to it.
 */
package exquisite.shoes.lace.undo.undo.casually.the.the;

import com.ellalor.device.clean.junk.cache.app.sys.HSAppSysCache;

import exquisite.shoes.lace.undo.undo.JunkListener;

public interface AppSysCacheListener extends JunkListener<HSAppSysCache> {
    void onProgress(int percent, int current, HSAppSysCache cache);
}
