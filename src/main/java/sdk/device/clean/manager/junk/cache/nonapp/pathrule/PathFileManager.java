/*
 * Runs the path-rule junk scan, its cancellation and the cleaning of its results through the
 * shared JunkCacheScanner singleton, and clients reach it through Holder.INSTANCE. Scans and
 * cleans first bind JunkService through EngineServices and then hand the listener to the scanner.
 * cancelScan binds nothing and only stops the scanner's current path-file task.
 */
package sdk.device.clean.manager.junk.cache.nonapp.pathrule;

import android.os.Handler;

import com.ellalor.device.clean.junk.service.JunkService;
import com.ellalor.device.clean.junk.cache.nonapp.pathrule.HSPathFileCache;

import exquisite.shoes.lace.undo.undo.casually.lace.the.PathFileCleanListener;
import exquisite.shoes.lace.undo.undo.casually.lace.the.PathFileScanListener;
import exquisite.shoes.lace.undo.undo.mutually.JunkCacheScanner;

import java.util.List;

import sdk.device.clean.manager.EngineServices;

/**
 * Client of the junk engine for the junk folders named by the path rules. Listeners are called on
 * the main thread.
 */
public class PathFileManager {
    public static class Holder {
        public static final PathFileManager INSTANCE = new PathFileManager();
    }

    /**
     * Gives onStarted an empty default, so clients implement only the remaining callbacks of
     * PathFileScanListener.
     */
    public interface ScanListener extends PathFileScanListener {
        @Override
        default void onStarted() {
        }
    }

    public interface CleanListener extends PathFileCleanListener {
    }

    public void startScan(boolean restart, ScanListener listener, Handler handler) {
        // The bind comes before the scanner call on both the scan and the clean path, and restart
        // goes to the scanner unchanged.
        EngineServices.bind(JunkService.class);
        JunkCacheScanner.getInstance().scanPathFiles(restart, listener);
    }

    public void cancelScan(ScanListener listener) {
        JunkCacheScanner.getInstance().cancelPathFileScanTask();
    }

    public void clean(List<HSPathFileCache> caches, CleanListener listener) {
        EngineServices.bind(JunkService.class);
        JunkCacheScanner.getInstance().cleanPathFiles(caches, listener);
    }
}
