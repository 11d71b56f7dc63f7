/*
 * Drives the boost, uninstall, interstitial and pager screens through Robolectric: the main
 * screen's one-tap entry leads into the boost screen, a package-removed broadcast opens the
 * uninstall screen, whose close leads on to the interstitial, and pager fragments get show and
 * hide calls. Main-looper time is advanced by hand throughout, so every wait is an explicit idle
 * or idleFor call.
 */
package boost.tip.more.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellalor.app.framework.HSApplication;
import com.ellalor.commons.config.RemoteConfigProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import boost.tip.more.viewpage.AbstractFragment;
import lemon.kettle.tea.cup.R;
import lib.commons.core.config.ConfigHub;
import lemon.kettle.tea.cup.base.MainActivity;
import lemon.kettle.tea.cup.view.GeneralBgView;

@RunWith(RobolectricTestRunner.class)
public class TipScreensTest {

    /**
     * Opens the boost screen from the intent the main screen starts, lets its animation finish and
     * returns it; removeAllApps deletes every installed package just after the screen is built.
     */
    private OptimalActivity runOptimal(boolean removeAllApps) {
        // The main screen's dial and ripple turn for ever: frames are drawn only when the test asks
        // while it is up, and it is closed with its dial stopped once the entry is tapped.
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        // Tapping the one-tap entry only records the started intent; the activity is then built
        // from that intent.
        main.findViewById(R.id.main_one_tap_boost).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        mainController.pause().stop().destroy();
        ((GeneralBgView) main.findViewById(R.id.main_bg)).animator.cancel();
        ShadowChoreographer.setPaused(false);
        // The boost screen is built from the captured intent so that it receives the extras the
        // main screen put on it.
        ActivityController<OptimalActivity> controller = Robolectric.buildActivity(OptimalActivity.class, opened).setup();
        OptimalActivity activity = controller.get();
        if (removeAllApps) {
            // The second wave reads the app list again; by then every app is gone.
            for (PackageInfo info : activity.getPackageManager().getInstalledPackages(0)) {
                shadowOf(activity.getPackageManager()).deletePackage(info.packageName);
            }
        }
        // The first frame attaches the window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The boost screen gets window focus here; the animation is only driven forward after this
        // call.
        controller.windowFocusChanged(true);
        // A back press while the boost is still running must not close the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Waits for canFinish in steps of 100 ms, giving up after 100 steps, which is 10 seconds
        // of looper time.
        for (int i = 0; i < 100 && !activity.canFinish; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Two more seconds let the done-state animation reach its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void oneTapBoostReachesDoneState() {
        OptimalActivity activity = runOptimal(false);

        assertTrue(activity.canFinish);
        // animRound 2 shows that both animation waves ran.
        assertEquals(2, activity.animRound);
        assertEquals(View.VISIBLE, activity.doneFrame.getVisibility());
        assertEquals(View.VISIBLE, activity.performanceView.getVisibility());
        assertEquals(View.GONE, activity.centerView.getVisibility());
        // The done view's progress must have reached exactly 1.
        assertEquals(1f, activity.doneView.progress, 0f);
        ViewGroup ad = (ViewGroup) activity.findViewById(R.id.advert_content_wrapper);
        // One child in the ad wrapper means one native ad was placed on the done screen.
        assertEquals(1, ad.getChildCount());

        // Once canFinish is set, a back press closes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneTapBoostWithNoInstalledAppsStillFinishes() {
        OptimalActivity activity = runOptimal(true);

        // The package list read in the second wave is empty, yet the screen still reaches its done
        // state.
        assertTrue(activity.packages.isEmpty());
        assertTrue(activity.canFinish);
        assertEquals(View.VISIBLE, activity.doneFrame.getVisibility());
    }

    /** Delivers the broadcast to the receivers the manifest declares for it, as the system does. */
    private static void broadcast(Application app, Intent intent) throws Exception {
        // Each receiver class is created by reflection, so it needs a public no-argument
        // constructor and must extend BroadcastReceiver, or this throws.
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            ((BroadcastReceiver) Class.forName(info.activityInfo.name).newInstance()).onReceive(app, intent);
        }
    }

    @Test
    public void removedPackageOpensUninstallScreenWhoseCloseChainsTheInterstitial() throws Exception {
        Application app = (Application) HSApplication.appContext;
        // A removal flagged as replacing is part of an update, and the test expects no activity to
        // start for it.
        broadcast(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        assertNull(shadowOf(app).getNextStartedActivity());

        // The same removal without the replacing flag has to open the uninstall screen.
        broadcast(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UninstallActivity.class.getName(), started.getComponent().getClassName());

        UninstallActivity activity = Robolectric.buildActivity(UninstallActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String size = ((TextView) activity.findViewById(R.id.clean_size)).getText().toString();
        // The size text must read between 150 and 249 M, matching the regex ranges 15x–19x and
        // 20x–24x.
        assertTrue(size, size.matches("(1[5-9]\\d|2[0-4]\\d)M residual files found"));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.advert_content_wrapper)).getChildCount());

        // Closing the uninstall screen finishes it and starts the interstitial screen next.
        activity.findViewById(R.id.layout_close).performClick();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InterstitialActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void interstitialShowsAdAndCloseFinishesWithoutAnotherAd() {
        InterstitialActivity activity = Robolectric.buildActivity(InterstitialActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup wrapper = (ViewGroup) activity.findViewById(R.id.advert_content_wrapper);
        assertEquals(1, wrapper.getChildCount());
        assertTrue(wrapper.findViewById(R.id.nativeAdTitle) != null);

        ViewGroup root = (ViewGroup) activity.findViewById(R.id.intersitial_view);
        // The root's last child is clicked as the close control.
        root.getChildAt(root.getChildCount() - 1).performClick();
        assertTrue(activity.isFinishing());
        // No further screen is started after the interstitial closes.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void interstitialWithEveryNetworkSwitchedOffClosesItself() {
        Map<String, Object> data = new HashMap<>();
        // All four network switches are set to false in the remote config data.
        for (String key : new String[]{"d_global_facebook_enabled", "d_global_ad_mob_enabled", "a_global_mob_vista_enabled", "d_global_in_mob_enabled"}) {
            data.put(key, false);
        }
        // The values are placed in the config cache under "Data" before the activity is built, so
        // it reads them on creation.
        ConfigHub.INSTANCE.loader.putCache(RemoteConfigProvider.REQUEST, Collections.singletonMap("Data", data));
        InterstitialActivity activity = Robolectric.buildActivity(InterstitialActivity.class).setup().get();
        // With no network enabled, the interstitial screen finishes during setup itself.
        assertTrue(activity.isFinishing());
    }

    /**
     * A pager page that records every onShow and onHide call in order.
     */
    public static class Page extends AbstractFragment {
        public final List<String> calls = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return R.layout.layout_swipe_background;
        }

        @Override
        public void initViews() {
        }

        @Override
        public void onShow() {
            calls.add("show");
        }

        @Override
        public void onHide() {
            calls.add("hide");
        }
    }

    @Test
    public void pagerPageMadeReadyOffScreenShowsOnlyWhenTurnedTo() {
        final Page[] pages = {new Page(), new Page()};
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // The pager needs a view id because FragmentPagerAdapter derives its fragment tags from
        // it.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        // 100 ms of looper time lets the fragment manager attach both pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The pager has made the second page ready beside the first one.
        assertTrue(pages[1].isAdded());
        assertEquals(Arrays.asList("show"), pages[0].calls);
        // Being made ready off screen must not count as a show.
        assertEquals(Collections.emptyList(), pages[1].calls);

        // Turning pages without smooth scrolling must hide page 0 and show page 1 at once, before
        // any looper time passes.
        pager.setCurrentItem(1, false);
        assertEquals(Arrays.asList("show", "hide"), pages[0].calls);
        assertEquals(Arrays.asList("show"), pages[1].calls);
    }
}
