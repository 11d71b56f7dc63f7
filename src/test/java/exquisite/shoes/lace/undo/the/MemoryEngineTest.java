/*
 * Tests the memory scan and clean through MemoryManager's singleton against a shadowed package
 * manager and activity manager. It installs packages, feeds a process list, and collects callbacks
 * in Heard, whose await pumps the main looper until success or failure. It then checks the scan's
 * filtering and grouping, that clean kills the listed package, and that a scan cancelled while
 * queued behind a held executor thread reports failure and no list.
 */
package exquisite.shoes.lace.undo.the;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.ellalor.app.framework.HSApplication;
import com.ellalor.device.clean.memory.HSAppMemory;
import com.ellalor.device.clean.memory.MemoryService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import sdk.device.clean.manager.memory.MemoryManager;

@RunWith(RobolectricTestRunner.class)
public class MemoryEngineTest {

    /**
     * Collects listener callbacks; await makes up to 1000 rounds of idle plus a 10 ms sleep (about
     * 10 s) and stops at the first success or failure.
     */
    static class Heard implements MemoryManager.Listener {
        final List<String> progress = new ArrayList<>();
        List<HSAppMemory> list;
        String failure;

        public void onStarted() { }
        public void onProgress(int percent, int current, HSAppMemory memory) { progress.add(memory.packageName); }
        public void onSucceeded(List<HSAppMemory> l, long size) { list = l; }
        public void onFailed(int code, String message) { failure = code + " " + message; }

        void await() throws InterruptedException {
            for (int i = 0; i < 1000 && list == null && failure == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
    }

    /**
     * Installs a package whose application flags are as given, for example FLAG_SYSTEM.
     */
    static void install(String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        shadowOf(HSApplication.context.getPackageManager()).installPackage(info);
    }

    static ActivityManager.RunningAppProcessInfo process(String name, int pid) {
        // A process entry with the given name and pid, with no package list.
        return new ActivityManager.RunningAppProcessInfo(name, pid, null);
    }

    @Test
    public void scanListsRunningAppsAndCleanKillsThem() throws Exception {
        // Binding the service hands out the scanner singleton.
        assertEquals(MemoryScanner.getInstance(), Robolectric.buildService(MemoryService.class).get().onBind(null));
        install("com.example.one", 0);
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        ActivityManager am = (ActivityManager) HSApplication.context.getSystemService(Context.ACTIVITY_SERVICE);
        ShadowActivityManager shadow = shadowOf(am);
        // Two processes belong to com.example.one (its main and ":remote"), one to the system app
        // and one to this app, and "some.daemon" matches no installed package.
        shadow.setProcesses(Arrays.asList(process("com.example.one", 101), process("com.example.one:remote", 102),
                process("com.example.system", 103), process(HSApplication.context.getPackageName(), 104),
                process("some.daemon", 105)));

        Heard userApps = new Heard();
        // With (false, true) only com.example.one is listed, its pids 101 and 102 merged into one
        // entry, and only it is reported as progress.
        MemoryManager.Holder.INSTANCE.startScan(false, true, userApps, null);
        userApps.await();
        assertEquals(1, userApps.list.size());
        assertEquals("com.example.one", userApps.list.get(0).packageName);
        assertArrayEquals(new int[]{101, 102}, userApps.list.get(0).ids);
        assertEquals(Arrays.asList("com.example.one"), userApps.progress);

        Heard all = new Heard();
        // With (true, false) the result has two entries.
        MemoryManager.Holder.INSTANCE.startScan(true, false, all, null);
        all.await();
        assertEquals(2, all.list.size());

        Heard clean = new Heard();
        // Clean uses the user-app list; the shadow records the package that was killed in the
        // background.
        MemoryManager.Holder.INSTANCE.clean(userApps.list, clean);
        clean.await();
        assertEquals("com.example.one", shadow.getBackgroundPackage());
        assertEquals(1, clean.list.size());
        assertNull(clean.failure);

        // The scanner's one thread is held, so the scan is still waiting when it is cancelled.
        CountDownLatch hold = new CountDownLatch(1);
        MemoryScanner.getInstance().executor.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                // released
            }
        });
        Heard canceled = new Heard();
        MemoryManager.Holder.INSTANCE.startScan(true, true, canceled, null);
        // Cancelled while still queued, before the hold is released.
        MemoryManager.Holder.INSTANCE.cancelScan(canceled);
        hold.countDown();
        canceled.await();
        // The extra sleep and idle give any late callback time to arrive, so the checks also show
        // that no success follows the failure.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 Canceled", canceled.failure);
        assertNull(canceled.list);
    }
}
