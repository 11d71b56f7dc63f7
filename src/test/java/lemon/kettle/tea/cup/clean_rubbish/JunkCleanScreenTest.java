/*
 * Robolectric tests for the junk-clean screen write sized files under the shadow external storage,
 * open the screen, and wait on the main looper until the scan fragment has its adapter. The first
 * test holds the memory scanner's executor with a latch so it can press back mid-scan. It then
 * checks the group totals, unchecks one row, follows the clean through currentPage 100 and 101,
 * and checks which files remain on disk. Another test blocks the residual-files pool so the
 * session timeout ends the scan. A third checks that an empty scan lists before that timeout and
 * that the toolbar's button closes the screen.
 */
package lemon.kettle.tea.cup.clean_rubbish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.ellalor.app.framework.HSApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import casually.undo.undo.undo.casually.ItemAdapter;
import casually.undo.undo.undo.casually.hurriedly.ScanSession;
import cleaner.junk.model.JunkItem;
import cleaner.junk.model.JunkItemList;
import exquisite.shoes.lace.undo.the.MemoryScanner;
import exquisite.shoes.lace.undo.undo.mutually.JunkCacheScanner;
import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.base.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class JunkCleanScreenTest {

    /**
     * Writes size zero bytes to path under the shadow external storage, creating any missing
     * parent folders and overwriting an existing file. These sizes feed the group totals asserted
     * below.
     */
    static File file(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** Opens the screen as the user does: the main screen's {@code entry}, then the started intent. */
    static Intent fromMain(int entry) {
        // Only created: the main screen's ripple and dial turn for ever and would never let the
        // looper idle; destroying it stops them.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        main.get().findViewById(entry).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.destroy();
        return intent;
    }

    /**
     * Advances the main looper in 20 ms steps, sleeping 5 ms of real time before each so scanner
     * threads can run. For example, idle(100) is five steps, or 100 ms of looper time. A millis
     * value that is not a multiple of 20 rounds up to the next step.
     */
    static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 20) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Waits for the adapter for up to 1500 calls of idle(20), that is 30 s of looper time, then
     * idles 100 ms more for work the listing posted. It asserts nothing, so a scan that never
     * lists returns the fragment with a null adapter.
     */
    static RubbishScanFragment scanned(RubbishCleanActivity activity) throws InterruptedException {
        RubbishScanFragment fragment = activity.scanFragment;
        for (int i = 0; i < 1500 && fragment.adapter == null; i++) {
            idle(20);
        }
        idle(100);
        return fragment;
    }

    @Test
    public void scanListsJunkInGroupsAndCleansTheCheckedItems() throws Exception {
        // Installing com.example.cached makes its Android/data cache folder belong to an installed
        // app; those 100 bytes are expected under system junk.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.cached";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(HSApplication.context.getPackageManager()).installPackage(info);
        File cache = file("Android/data/com.example.cached/cache/a.bin", 100);
        File lost = file("LOST.DIR/x", 10);
        File trash = file("WhatsApp/.trash/y", 20);
        File residue = file("tencent/MicroMsg/xlog/z", 40);
        File apk = file("Download/old.apk", 200);

        // the memory scan waits until the test has pressed back during the scan
        final CountDownLatch hold = new CountDownLatch(1);
        MemoryScanner.getInstance().executor.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException ignored) {
            }
        });
        RubbishCleanActivity activity = Robolectric.buildActivity(RubbishCleanActivity.class, fromMain(R.id.main_junk_clean)).setup().get();
        idle(100);
        assertEquals(3, activity.currentPage);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.settings_scaning_prompt_clean), ShadowToast.getTextOfLatestToast());
        // Releases the executor; without this the scan would not complete and scanned would wait
        // its full 30 s.
        hold.countDown();

        RubbishScanFragment fragment = scanned(activity);
        Map<String, Long> sizes = new HashMap<>();
        for (JunkItemList group : fragment.junkGroups) sizes.put(group.label, group.totalSize);
        // Expected totals: 100 from the cached app folder; 20 from WhatsApp/.trash plus 40 from
        // tencent/MicroMsg/xlog, making 60 in residue; LOST.DIR's 10 under ad junk; and the apk's
        // 200. Map equality also fails if any extra group appears.
        Map<String, Long> expected = new HashMap<>();
        expected.put(activity.getString(R.string.rubbish_sys_junk), 100L);
        // WhatsApp is not installed: its folder is residue of an uninstalled app
        expected.put(activity.getString(R.string.rubbish_residual_files), 60L);
        expected.put(activity.getString(R.string.rubbish_ad_junk), 10L);
        expected.put(activity.getString(R.string.rubbish_apk_junk), 200L);
        assertEquals(expected, sizes);
        // 100 + 60 + 10 + 200 = 370, the sum of all the groups.
        assertEquals(370L, fragment.totalJunkSize);
        assertEquals(View.VISIBLE, fragment.cleanButton.getVisibility());
        assertFalse(fragment.isWorking);

        // expand the path-rule group and uncheck LOST.DIR
        int groupRow = 0;
        // groupRow counts the groups listed before the path-rule group, each taken as one
        // collapsed row, which gives that group's adapter position. If no group has TYPE_PATH,
        // paths stays null and the loop below throws.
        JunkItemList paths = null;
        for (JunkItemList group : fragment.junkGroups) {
            if (group.type == RubbishScanFragment.TYPE_PATH) paths = group;
            else if (paths == null) groupRow++;
        }
        // Clicking the group row expands it; its children then sit at positions groupRow + 1
        // onwards, in getChildAt order.
        fragment.recyclerView.findViewHolderForAdapterPosition(groupRow).itemView.performClick();
        idle(100);
        for (int i = 0; i < paths.getChildCount(); i++) {
            if (((JunkItem) paths.getChildAt(i)).pathFileCache.path.endsWith("LOST.DIR")) {
                ((ItemAdapter.ItemViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(groupRow + 1 + i))
                        .checkedText.performClick();
            }
        }
        // Five files were found and LOST.DIR is now unchecked, which leaves four checked entries.
        assertEquals(4, fragment.adapter.checkedEntries.size());

        fragment.cleanButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, activity.currentPage);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Three seconds of looper time let the clean finish and move on to page 101; only the
        // unchecked LOST.DIR file is left on disk.
        idle(3000);
        assertEquals(101, activity.currentPage);
        assertTrue(lost.exists());
        assertFalse(trash.exists());
        assertFalse(residue.exists());
        assertFalse(apk.exists());
        assertFalse(cache.exists());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // a second visit soon after opens the done page without a scan
        RubbishCleanActivity again = Robolectric.buildActivity(RubbishCleanActivity.class).setup().get();
        assertEquals(100, again.currentPage);
        idle(3000);
        assertEquals(101, again.currentPage);
    }

    @Test
    public void aScanEndedByTheTimeoutListsEachGroupOnce() throws Exception {
        // The apk is the only junk file, so one group is the whole expected result, and the size
        // check catches any group listed twice.
        file("Download/old.apk", 200);
        // the residual-files scan waits in its pool until the session's timeout has ended the scan
        CountDownLatch hold = new CountDownLatch(1);
        ThreadPoolExecutor pool = JunkCacheScanner.getInstance().appJunkPool;
        // Submits one waiting task for each possible pool thread, so the residual-files tasks find
        // no free thread until hold is released.
        for (int i = 0; i < pool.getMaximumPoolSize(); i++) {
            pool.execute(() -> {
                try {
                    hold.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        try {
            RubbishScanFragment fragment = scanned(Robolectric.buildActivity(RubbishCleanActivity.class).setup().get());
            assertEquals(1, fragment.junkGroups.size());
        } finally {
            // Released even if the assertion fails, so the pool's threads do not stay blocked for
            // the rest of the run.
            hold.countDown();
        }
    }

    @Test
    public void backOnTheIdleResultPageCloses() throws Exception {
        // Uses uptimeMillis, the clock the idling helpers advance, so the bound compares looper
        // time with the session timeout.
        long start = SystemClock.uptimeMillis();
        RubbishCleanActivity activity = Robolectric.buildActivity(RubbishCleanActivity.class).setup().get();
        RubbishScanFragment fragment = scanned(activity);
        // Every scan reports its end, so the list comes before the session's timeout.
        assertTrue(SystemClock.uptimeMillis() - start < ScanSession.Holder.INSTANCE.timeoutMillis);
        assertTrue(fragment.junkGroups.isEmpty());
        assertNull(ShadowToast.getLatestToast());
        // Clicks every ImageButton in the toolbar, which reaches the navigation button without
        // knowing its index.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof android.widget.ImageButton) activity.toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
