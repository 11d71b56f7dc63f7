/*
 * A singleton front for finding and removing files by extension. startScan forwards the types and
 * the size floor to JunkCacheScanner, and clean removes a chosen list, each after binding
 * JunkService through EngineServices. Both listener interfaces give empty defaults for their
 * result callbacks.
 */
package sdk.device.clean.manager.junk.cache.nonapp.commonrule;

import android.os.Handler;

import com.ellalor.device.clean.junk.service.JunkService;
import com.ellalor.device.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;

import exquisite.shoes.lace.undo.undo.casually.lace.undo.CommonFileCleanListener;
import exquisite.shoes.lace.undo.undo.casually.lace.undo.CommonFileScanListener;
import exquisite.shoes.lace.undo.undo.mutually.JunkCacheScanner;

import java.util.List;

import sdk.device.clean.manager.EngineServices;

/**
 * Client of the junk engine for files of given types (extensions) on the storage. Listeners are
 * called on the main thread.
 */
public class CommonFileManager {
    public static class Holder {
        /**
         * The single instance, created when Holder is first used.
         */
        public static final CommonFileManager INSTANCE = new CommonFileManager();
    }

    public interface ScanListener extends CommonFileScanListener {
        /**
         * Empty defaults for both success and failure, so a scan listener may override neither.
         */
        @Override
        default void onSucceeded(List<HSCommonFileCache> caches, long size) {
        }

        @Override
        default void onFailed(int code, String message) {
        }
    }

    public interface CleanListener extends CommonFileCleanListener {
        /**
         * An empty default, so a clean listener need only write the callbacks it cares about.
         */
        @Override
        default void onSucceeded(List<HSCommonFileCache> caches, long size) {
        }
    }

    /** Finds the files whose extension is one of types and whose size is at least minSize. */
    public void startScan(boolean restart, List<String> types, long minSize, ScanListener listener, Handler handler) {
        EngineServices.bind(JunkService.class);
        // restart, types and minSize reach the scanner unchanged, after the bind request.
        JunkCacheScanner.getInstance().scanCommonFiles(restart, types, minSize, listener);
    }

    public void cancelScan(ScanListener listener) {
        JunkCacheScanner.getInstance().cancelCommonFileScanTask();
    }

    public void clean(List<HSCommonFileCache> caches, CleanListener listener) {
        EngineServices.bind(JunkService.class);
        // The caches list goes to the scanner unchanged, after the bind request.
        JunkCacheScanner.getInstance().cleanCommonFiles(caches, listener);
    }
}
