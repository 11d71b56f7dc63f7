/*
 * Robolectric tests drive the memory-boost and CPU-cool screens as a user would. Fake apps are
 * installed and made the running processes through the shadow ActivityManager, and each screen is
 * opened with the intent the main screen's button starts. The test then waits on the main looper
 * until the scan list fills, unchecks the second app and presses the action button. It then waits
 * for the activity's currentPage to reach 100 and then 101, and checks which package was stopped
 * last. The helpers share the application context's ActivityManager and PackageManager shadows,
 * and each test fills them before building a screen. A last test counts the analytics events the
 * memory service logs.
 */
package lemon.kettle.tea.cup.clean_cpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.ellalor.app.framework.HSApplication;
import com.ellalor.device.clean.memory.MemoryService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import casually.undo.undo.undo.the.JunkItemAdapter;
import exquisite.shoes.undo.the.AnalyticsTracker;
import cleaner.junk.model.JunkItem;
import cleaner.junk.model.JunkItemList;
import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.base.AbsBussinessActivity;
import lemon.kettle.tea.cup.base.MainActivity;
import lemon.kettle.tea.cup.clean_momery.MemoryFasterActivity;
import lemon.kettle.tea.cup.clean_momery.MemoryFasterScanFragment;

/**
 * Runs on a tall w360dp-h1000dp screen, because the list helpers below look rows up by adapter
 * position and a RecyclerView only holds view holders for rows it has laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class BoostAndCoolScreensTest {

    /**
     * Installs one package per name on the shadow PackageManager, labelled with the text after its
     * last dot, so com.example.mail gives mail, which titles later reads back. It then makes these
     * the only running processes, with pids 200, 201 and so on. Called with no names, it leaves an
     * empty process list.
     */
    static void runningApps(String... packages) {
        ActivityManager am = (ActivityManager) HSApplication.context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (int i = 0; i < packages.length; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = packages[i];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = packages[i];
            info.applicationInfo.nonLocalizedLabel = packages[i].substring(packages[i].lastIndexOf('.') + 1);
            shadowOf(HSApplication.context.getPackageManager()).installPackage(info);
            processes.add(new ActivityManager.RunningAppProcessInfo(packages[i], 200 + i, null));
        }
        shadowOf(am).setProcesses(processes);
    }

    /** Opens the screen as the user does: the main screen's {@code entry}, then the started intent. */
    static Intent fromMain(int entry) {
        // Only created: the main screen's ripple and dial turn for ever and would never let the
        // looper idle; destroying it stops them.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        main.get().findViewById(entry).performClick();
        // Robolectric returns null here when the click started nothing.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.destroy();
        return intent;
    }

    /**
     * The shadow keeps only the package of the most recent killBackgroundProcesses call, so when
     * several apps are stopped this names the last one.
     */
    static String lastKilled() {
        return shadowOf((ActivityManager) HSApplication.context.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage();
    }

    /**
     * Each round sleeps 5 ms of real time so background threads can progress, then advances the
     * main looper's clock by 50 ms. The 300 rounds allow up to 15 s of looper time before the
     * assertion fails and reports the page actually reached.
     */
    static void idleUntil(AbsBussinessActivity activity, int page) throws InterruptedException {
        for (int i = 0; i < 300 && activity.currentPage != page; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(page, activity.currentPage);
    }

    /**
     * Polls until the adapter has at least one group, for up to 300 rounds of a 10 ms real sleep
     * plus a looper idle. It asserts nothing, so an empty list shows up later, in titles. The
     * final idle runs work posted by the last update.
     */
    static void idleUntilListed(JunkItemAdapter adapter) throws InterruptedException {
        for (int i = 0; i < 300 && adapter.getGroupCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads only the first group; an empty list of groups throws IndexOutOfBoundsException.
     */
    static List<String> titles(List<JunkItemList> groups) {
        List<String> titles = new ArrayList<>();
        for (JunkItem item : groups.get(0).items) titles.add(item.title);
        return titles;
    }

    /** Unchecks the second app through its row. */
    static void uncheckSecond(android.support.v7.widget.RecyclerView list) {
        ((JunkItemAdapter.HeaderViewHolder) list.findViewHolderForAdapterPosition(2)).getCheckView().performClick();
        // Runs what the click posted to the main looper before the caller presses the action
        // button.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void memoryBoostStopsTheCheckedAppsAndEndsOnTheDonePage() throws Exception {
        // Two apps; the second, maps, is unchecked below, so only mail is expected to be stopped.
        runningApps("com.example.mail", "com.example.maps");
        MemoryFasterActivity activity = Robolectric.buildActivity(MemoryFasterActivity.class, fromMain(R.id.main_memory_boost)).setup().get();
        MemoryFasterScanFragment fragment = (MemoryFasterScanFragment) activity.fragments.get(1);
        idleUntilListed(fragment.adapter);
        assertEquals(Arrays.asList("mail", "maps"), titles(fragment.groups));
        assertEquals(View.VISIBLE, fragment.boostButton.getVisibility());

        uncheckSecond(fragment.recyclerView);
        fragment.boostButton.performClick();
        activity.onBackPressed();
        assertTrue(!activity.isFinishing());
        // Waiting for page 100 and then 101 checks the order the screen moves through, not just
        // where it ends.
        idleUntil(activity, 100);
        assertEquals("com.example.mail", lastKilled());
        idleUntil(activity, 101);
    }

    @Test
    public void cpuCoolFliesTheIconsIntoTheClockAndEndsOnTheDonePage() throws Exception {
        // Three apps with video unchecked: game and chat are stopped, and chat is the last package
        // killed.
        runningApps("com.example.game", "com.example.video", "com.example.chat");
        CPUCoolActivity activity = Robolectric.buildActivity(CPUCoolActivity.class, fromMain(R.id.main_cpu_cool)).setup().get();
        CPUCoolScanFragment fragment = (CPUCoolScanFragment) activity.fragments.get(1);
        idleUntilListed(fragment.adapter);
        assertEquals(Arrays.asList("game", "video", "chat"), titles(fragment.groups));

        uncheckSecond(fragment.recyclerView);
        fragment.coolButton.performClick();
        // the icons of the two checked apps have circled the clock and flown into it
        idleUntil(activity, 100);
        assertEquals(0, fragment.remaining);
        assertTrue(fragment.flyingAnimations.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(3, fragment.container.getChildCount());
        assertEquals("com.example.chat", lastKilled());
        idleUntil(activity, 101);
    }

    @Test
    public void withNoRunningAppBothScreensEndOnTheDonePage() throws Exception {
        // With no names the process list is emptied, so neither screen has anything to list and
        // both go straight on to page 101. They are built without an intent from the main screen.
        runningApps();
        MemoryFasterActivity boost = Robolectric.buildActivity(MemoryFasterActivity.class).setup().get();
        idleUntil(boost, 101);
        CPUCoolActivity cool = Robolectric.buildActivity(CPUCoolActivity.class).setup().get();
        idleUntil(cool, 101);
    }

    @Test
    public void memoryScreenBindsItsServiceWhoseRootCheckReachesAnalyticsOnce() throws Exception {
        runningApps("com.example.mail");
        MemoryFasterActivity activity = Robolectric.buildActivity(MemoryFasterActivity.class, fromMain(R.id.main_memory_boost)).setup().get();
        idleUntilListed(((MemoryFasterScanFragment) activity.fragments.get(1)).adapter);
        List<String> services = new ArrayList<>();
        // Collects every service start the application saw, as component strings, so that a
        // failure message lists them all.
        for (Intent intent : shadowOf(activity.getApplication()).getAllStartedServices()) {
            services.add(String.valueOf(intent.getComponent()));
        }
        assertTrue(services.toString(), services.contains(new ComponentName(activity, MemoryService.class).toString()));
        // The host creates the bound service; created again, it does not log again.
        Robolectric.buildService(MemoryService.class).create();
        Robolectric.buildService(MemoryService.class).create();
        // The pattern matches the event with either value of DeviceRoot, so the count does not
        // depend on whether the test machine reports root.
        int logged = 0;
        for (String call : AnalyticsTracker.calls) {
            if (call.matches("event LibClean_DeviceRoot \\{DeviceRoot=(true|false)}")) logged++;
        }
        assertEquals(1, logged);
    }
}
