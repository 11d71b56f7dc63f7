/*
 * Declares the junk engine's operations, grouped by kind of junk. Each kind has a scan, and most
 * have a clean and a cancel. Each method takes its own listener type, which carries that
 * operation's results. Scans take a restart flag, except startSysAppCacheTask, which takes neither
 * a list nor a filter.
 */
package exquisite.shoes.lace.undo.undo;

import android.os.Binder;

import com.ellalor.device.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;
import com.ellalor.device.clean.junk.cache.app.sys.HSAppSysCache;
import com.ellalor.device.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;
import com.ellalor.device.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import com.ellalor.device.common.AppFilter;

import exquisite.shoes.lace.undo.undo.casually.lace.the.PathFileCleanListener;
import exquisite.shoes.lace.undo.undo.casually.lace.the.PathFileScanListener;
import exquisite.shoes.lace.undo.undo.casually.lace.undo.CommonFileCleanListener;
import exquisite.shoes.lace.undo.undo.casually.lace.undo.CommonFileScanListener;
import exquisite.shoes.lace.undo.undo.casually.the.the.AppSysCacheListener;
import exquisite.shoes.lace.undo.undo.casually.the.the.SysAppCacheListener;
import exquisite.shoes.lace.undo.undo.casually.the.undo.the.AppJunkCleanListener;
import exquisite.shoes.lace.undo.undo.casually.the.undo.the.AppJunkScanListener;
import exquisite.shoes.lace.undo.undo.casually.the.undo.undo.NonAppFileScanListener;

import java.util.List;

/**
 * The junk engine's service interface; JunkService hands its Stub out as the binder.
 */
public interface JunkScanService {
    /**
     * filter is the AppFilter that decides which installed apps take part in the scan.
     */
    void scanAppSysCache(boolean restart, AppFilter filter, AppSysCacheListener listener);

    void cleanAppSysCache(List<HSAppSysCache> list, AppSysCacheListener listener);

    void startSysAppCacheTask(SysAppCacheListener listener);

    void scanPathFiles(boolean restart, PathFileScanListener listener);

    void cleanPathFiles(List<HSPathFileCache> list, PathFileCleanListener listener);

    /**
     * types and minSize have the same names as the parameters of JunkFiles.scanCommonFiles, which
     * reads them as file extensions and a size floor in bytes.
     */
    void scanCommonFiles(boolean restart, List<String> types, long minSize, CommonFileScanListener listener);

    void cleanCommonFiles(List<HSCommonFileCache> list, CommonFileCleanListener listener);

    void scanAppJunk(boolean restart, AppJunkScanListener listener);

    void cleanAppJunk(List<HSAppJunkCache> list, AppJunkCleanListener listener);

    void scanNonAppFiles(boolean restart, NonAppFileScanListener listener);

    void cancelAppSysCacheScanTask();

    void cancelPathFileScanTask();

    void cancelCommonFileScanTask();

    void cancelAppJunkCleanTask();

    void cancelNonAppFileCleanTask();

    /**
     * An implementation that extends Stub is both a Binder and a JunkScanService, so the same
     * object can be handed out as the binder and called through this interface.
     */
    abstract class Stub extends Binder implements JunkScanService {
    }
}
