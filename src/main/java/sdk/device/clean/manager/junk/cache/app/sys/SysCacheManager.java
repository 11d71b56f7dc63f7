/*
 * A singleton front for the system caches of installed apps. Scanning, cleaning chosen apps and
 * cleaning every app each bind JunkService through EngineServices, then call the matching
 * JunkCacheScanner method. CleanListener gives an empty onSucceeded, so callers override only what
 * they need.
 */
package sdk.device.clean.manager.junk.cache.app.sys;

import android.os.Handler;

import com.ellalor.device.clean.junk.service.JunkService;
import com.ellalor.device.clean.junk.cache.app.sys.HSAppSysCache;

import exquisite.shoes.lace.undo.undo.casually.the.the.AppSysCacheListener;
import exquisite.shoes.lace.undo.undo.casually.the.the.SysAppCacheListener;
import exquisite.shoes.lace.undo.undo.mutually.JunkCacheScanner;

import java.util.List;

import sdk.device.clean.manager.EngineServices;

/**
 * Client of the junk engine for the apps' system caches. Listeners are called on the main thread.
 */
public class SysCacheManager {
    public static class Holder {
        /**
         * The single instance, created when Holder is first used.
         */
        public static final SysCacheManager INSTANCE = new SysCacheManager();
    }

    public interface ScanListener extends AppSysCacheListener {
    }

    public interface CleanListener extends SysAppCacheListener {
        /**
         * An empty default, so a listener that cares only about other callbacks need not write
         * this one.
         */
        @Override
        default void onSucceeded(List<HSAppSysCache> caches, long size) {
        }
    }

    /** restart: a running scan is cancelled; otherwise the listener joins it. */
    public void startScan(boolean restart, ScanListener listener, Handler handler) {
        EngineServices.bind(JunkService.class);
        // The bind is requested first; restart and the listener reach the scanner unchanged.
        JunkCacheScanner.getInstance().scanAppSysCache(restart, null, listener);
    }

    public void cancelScan(ScanListener listener) {
        JunkCacheScanner.getInstance().cancelAppSysCacheScanTask();
    }

    /** Empties the caches of the given apps; listener hears each app cleaned. */
    public void clean(List<HSAppSysCache> caches, ScanListener listener) {
        // Same bind-then-forward order as scanning; the caches list goes to the scanner unchanged.
        EngineServices.bind(JunkService.class);
        JunkCacheScanner.getInstance().cleanAppSysCache(caches, listener);
    }

    /** Empties the caches of every installed app. */
    public void cleanAll(CleanListener listener, Handler handler) {
        EngineServices.bind(JunkService.class);
        // Starts the scanner's all-apps cache task, so no cache list is needed.
        JunkCacheScanner.getInstance().startSysAppCacheTask(listener);
    }
}
