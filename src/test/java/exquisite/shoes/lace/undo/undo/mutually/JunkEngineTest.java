/*
 * Tests the four junk scanners, for system caches, path rules, app junk and common files, through
 * their manager singletons on real files under the Robolectric external storage directory. Each
 * test creates files of known byte sizes, installs packages, starts a scan with a Heard listener
 * and awaits it on the main looper. It then checks the reported list and total size, cleans, and
 * checks which files remain. The last test fills commonFilePool so that work stays queued and
 * cancellation can be observed.
 */
package exquisite.shoes.lace.undo.undo.mutually;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import com.ellalor.app.framework.HSApplication;
import com.ellalor.device.clean.junk.cache.app.nonsys.junk.HSAppJunkCache;
import com.ellalor.device.clean.junk.cache.app.sys.HSAppSysCache;
import com.ellalor.device.clean.junk.cache.nonapp.commonrule.HSCommonFileCache;
import com.ellalor.device.clean.junk.cache.nonapp.pathrule.HSPathFileCache;
import com.ellalor.device.clean.junk.service.JunkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import sdk.device.clean.manager.junk.cache.app.nonsys.junk.AppJunkManager;
import sdk.device.clean.manager.junk.cache.app.sys.SysCacheManager;
import sdk.device.clean.manager.junk.cache.nonapp.commonrule.CommonFileManager;
import sdk.device.clean.manager.junk.cache.nonapp.pathrule.PathFileManager;

@RunWith(RobolectricTestRunner.class)
public class JunkEngineTest {

    /** What a listener heard: items, then the final list and size or the failure. */
    static class Heard<T> {
        final List<T> items = new ArrayList<>();
        List<T> list;
        /**
         * -1 means no size was reported.
         */
        long size = -1;
        String failure;
        boolean started;

        /**
         * Makes up to 1000 rounds of a main-looper idle plus a 10 ms sleep, and stops once a list
         * or a failure has arrived.
         */
        void await() throws InterruptedException {
            for (int i = 0; i < 1000 && list == null && failure == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
    }

    static class SysHeard extends Heard<HSAppSysCache> implements SysCacheManager.ScanListener {
        public void onStarted() { started = true; }
        public void onProgress(int percent, int current, HSAppSysCache cache) { items.add(cache); }
        public void onSucceeded(List<HSAppSysCache> l, long s) { list = l; size = s; }
        public void onFailed(int code, String message) { failure = code + " " + message; }
    }

    static class PathHeard extends Heard<HSPathFileCache> implements PathFileManager.ScanListener, PathFileManager.CleanListener {
        public void onStarted() { started = true; }
        public void onCache(int percent, HSPathFileCache cache) { items.add(cache); }
        public void onSucceeded(List<HSPathFileCache> l, long s) { list = l; size = s; }
        public void onFailed(int code, String message) { failure = code + " " + message; }
    }

    static class AppJunkHeard extends Heard<HSAppJunkCache> implements AppJunkManager.ScanListener, AppJunkManager.CleanListener {
        public void onStarted() { started = true; }
        public void onCache(int percent, HSAppJunkCache cache) { items.add(cache); }
        public void onSucceeded(List<HSAppJunkCache> l, long s) { list = l; size = s; }
        public void onFailed(int code, String message) { failure = code + " " + message; }
    }

    static class CommonHeard extends Heard<HSCommonFileCache> implements CommonFileManager.ScanListener, CommonFileManager.CleanListener {
        public void onStarted() { started = true; }
        public void onProgress(int percent, int current, HSCommonFileCache cache) { items.add(cache); }
        public void onSucceeded(List<HSCommonFileCache> l, long s) { list = l; size = s; }
        public void onFailed(int code, String message) { failure = code + " " + message; }
    }

    /**
     * Writes size zero bytes at the path under external storage, creating parent folders; the
     * scans total these byte counts.
     */
    static File file(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Installs a package with default application flags.
     */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(HSApplication.context.getPackageManager()).installPackage(info);
    }

    @Test
    public void sysCachesOfInstalledAppsAreFoundAndCleaned() throws Exception {
        // Binding the service hands out the scanner singleton.
        assertSame(JunkCacheScanner.getInstance(), Robolectric.buildService(JunkService.class).create().get().onBind(null));
        install("com.example.cached");
        // Only the cache folder of an installed package counts: a.bin (100) is found, b.bin in
        // files is not, and c.bin belongs to a package that is not installed.
        File cached = file("Android/data/com.example.cached/cache/a.bin", 100);
        File kept = file("Android/data/com.example.cached/files/b.bin", 50);
        file("Android/data/com.example.gone/cache/c.bin", 70);

        SysHeard scan = new SysHeard();
        SysCacheManager.Holder.INSTANCE.startScan(true, scan, null);
        scan.await();
        assertTrue(scan.started);
        assertEquals(1, scan.list.size());
        assertEquals("com.example.cached", scan.list.get(0).packageName);
        assertEquals(100, scan.size);
        assertEquals(scan.list.get(0).packageName, scan.items.get(0).packageName);

        SysHeard clean = new SysHeard();
        SysCacheManager.Holder.INSTANCE.clean(scan.list, clean);
        clean.await();
        assertEquals(100, clean.size);
        // Clean deletes the file but keeps the cache folder itself and other folders.
        assertFalse(cached.exists());
        assertTrue(cached.getParentFile().exists());
        assertTrue(kept.exists());

        // a.bin is already gone, so cleanAll finds only the new 30-byte file.
        file("Android/data/com.example.cached/cache/d.bin", 30);
        final Heard<HSAppSysCache> all = new Heard<>();
        SysCacheManager.Holder.INSTANCE.cleanAll(new SysCacheManager.CleanListener() {
            public void onStarted() { all.started = true; }
            public void onSucceeded(List<HSAppSysCache> l, long s) { all.list = l; all.size = s; }
            public void onFailed(int code, String message) { all.failure = message; }
        }, null);
        all.await();
        assertTrue(all.started);
        assertEquals(30, all.size);
    }

    @Test
    public void ruleFoldersSplitIntoAppJunkAndPathFiles() throws Exception {
        // LOST.DIR/x (10) and the .trash file (20) match path rules for 30 in total, the xlog file
        // (40) is reported as app junk, and Download/not-a-rule matches neither.
        install("com.whatsapp");
        file("LOST.DIR/x", 10);
        file("WhatsApp/.trash/y", 20);
        File residue = file("tencent/MicroMsg/xlog/z", 40);
        file("Download/not-a-rule", 80);

        PathHeard paths = new PathHeard();
        // Both scans are started before either is awaited, so they run at the same time.
        PathFileManager.Holder.INSTANCE.startScan(true, paths, null);
        AppJunkHeard junk = new AppJunkHeard();
        AppJunkManager.Holder.INSTANCE.startScan(true, junk, null);
        paths.await();
        junk.await();
        assertEquals(2, paths.list.size());
        assertEquals(30, paths.size);
        assertEquals(2, paths.items.size());
        assertEquals(1, junk.list.size());
        assertEquals("com.tencent.mm", junk.list.get(0).packageName);
        assertEquals(residue.getParent(), junk.list.get(0).path);
        assertEquals(40, junk.size);

        // The order of the path list is not fixed, so the LOST.DIR entry is picked by its suffix.
        HSPathFileCache lost = paths.list.get(0).path.endsWith("LOST.DIR") ? paths.list.get(0) : paths.list.get(1);
        PathHeard cleanPaths = new PathHeard();
        PathFileManager.Holder.INSTANCE.clean(Collections.singletonList(lost), cleanPaths);
        AppJunkHeard cleanJunk = new AppJunkHeard();
        AppJunkManager.Holder.INSTANCE.clean(junk.list, cleanJunk);
        cleanPaths.await();
        cleanJunk.await();
        assertEquals(10, cleanPaths.size);
        assertFalse(new File(lost.path).exists());
        // Only the chosen path entry is removed; the other rule file stays.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "WhatsApp/.trash/y").exists());
        assertEquals(40, cleanJunk.size);
        // Cleaning app junk removes the whole xlog folder, not just its file.
        assertFalse(residue.getParentFile().exists());
    }

    @Test
    public void commonFilesOfAskedTypesOverMinSizeAreFoundAndCleaned() throws Exception {
        File big = file("Download/big.apk", 200);
        file("Download/small.apk", 10);
        file("Documents/note.txt", 500);
        CommonHeard scan = new CommonHeard();
        // Asks for "apk" files of at least 50 bytes: big.apk (200) qualifies, small.apk (10) is
        // too small, and note.txt is the wrong type.
        CommonFileManager.Holder.INSTANCE.startScan(true, Collections.singletonList("apk"), 50, scan, null);
        scan.await();
        assertEquals(1, scan.list.size());
        HSCommonFileCache apk = scan.list.get(0);
        assertEquals(big.getPath(), apk.path);
        assertTrue(apk.isType("apk"));
        // The apk entry carries an icon path.
        assertNotNull(apk.apkInfo.getIconPath());
        assertEquals(1, scan.items.size());

        CommonHeard clean = new CommonHeard();
        CommonFileManager.Holder.INSTANCE.clean(scan.list, clean);
        clean.await();
        assertEquals(200, clean.size);
        assertFalse(big.exists());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Download/small.apk").exists());
    }

    @Test
    public void cancelReportsCanceled() throws Exception {
        file("Download/some.apk", 10);
        // Every thread of the pool is held, so the scan is still waiting when it is cancelled.
        final CountDownLatch hold = new CountDownLatch(1);
        JunkCacheScanner engine = JunkCacheScanner.getInstance();
        // One blocking task per possible pool thread, so the scan cannot start until the hold is
        // released.
        for (int i = 0; i < engine.commonFilePool.getMaximumPoolSize(); i++) {
            engine.commonFilePool.execute(() -> {
                try {
                    hold.await();
                } catch (InterruptedException e) {
                    // released
                }
            });
        }
        CommonHeard scan = new CommonHeard();
        // Minimum size 0, so only the cancel keeps some.apk out of the result.
        CommonFileManager.Holder.INSTANCE.startScan(true, Collections.singletonList("apk"), 0, scan, null);
        CommonFileManager.Holder.INSTANCE.cancelScan(scan);
        hold.countDown();
        scan.await();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 Canceled", scan.failure);
        assertEquals(null, scan.list);
        // No progress was reported before the cancel.
        assertTrue(scan.items.isEmpty());

        CommonHeard first = new CommonHeard();
        CommonHeard second = new CommonHeard();
        // Clears any clean task left from before, so the two cleans below start from nothing.
        engine.commonFileCleanTask = null;
        CountDownLatch hold2 = new CountDownLatch(1);
        for (int i = 0; i < engine.commonFilePool.getMaximumPoolSize(); i++) {
            engine.commonFilePool.execute(() -> {
                try {
                    hold2.await();
                } catch (InterruptedException e) {
                    // released
                }
            });
        }
        // Both cleans are queued while the pool is held: the first ends with "1 Canceled" and the
        // second completes with size 0, so a new clean replaces one that is still waiting.
        CommonFileManager.Holder.INSTANCE.clean(new ArrayList<HSCommonFileCache>(), first);
        CommonFileManager.Holder.INSTANCE.clean(new ArrayList<HSCommonFileCache>(), second);
        hold2.countDown();
        first.await();
        second.await();
        assertEquals("1 Canceled", first.failure);
        assertEquals(0, second.size);
    }
}
