/*
 * A singleton front for scanning and cleaning leftover app junk. Each call binds JunkService
 * through EngineServices and then forwards to the JunkCacheScanner singleton. ScanListener
 * supplies an empty onStarted, so callers implement only the other callbacks.
 */
package sdk.device.clean.manager.junk.cache.app.nonsys.junk;

import android.os.Handler;

import com.ellalor.device.clean.junk.service.JunkService;
import com.ellalor.device.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;

import exquisite.shoes.lace.undo.undo.casually.the.undo.the.AppJunkCleanListener;
import exquisite.shoes.lace.undo.undo.casually.the.undo.the.AppJunkScanListener;
import exquisite.shoes.lace.undo.undo.mutually.JunkCacheScanner;

import java.util.List;

import sdk.device.clean.manager.EngineServices;

/**
 * Client of the junk engine for the junk folders of apps no longer installed. Listeners are called
 * on the main thread.
 */
public class AppJunkManager {
    public static class Holder {
        /**
         * The single instance, created when Holder is first used.
         */
        public static final AppJunkManager INSTANCE = new AppJunkManager();
    }

    public interface ScanListener extends AppJunkScanListener {
        @Override
        default void onStarted() {
        }
    }

    public interface CleanListener extends AppJunkCleanListener {
    }

    public void startScan(boolean restart, ScanListener listener, Handler handler) {
        // A bind is requested before every scan; EngineServices turns repeat requests into no-ops.
        EngineServices.bind(JunkService.class);
        // restart and the listener are passed to the scanner as given.
        JunkCacheScanner.getInstance().scanAppJunk(restart, listener);
    }

    public void cancelScan(ScanListener listener) {
        JunkCacheScanner.getInstance().cancelAppJunkScanTask();
    }

    public void clean(List<HSAppJunkCache> caches, CleanListener listener) {
        EngineServices.bind(JunkService.class);
        // As with scanning, cleaning requests the bind before the scanner runs the job.
        JunkCacheScanner.getInstance().cleanAppJunk(caches, listener);
    }
}
