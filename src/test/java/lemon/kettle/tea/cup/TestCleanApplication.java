/*
 * Before delegating to CleanApplication.onCreate, clears every static instance, flag and shared
 * collection that the app keeps, so each test starts with fresh hubs, empty caches and unset
 * activity flags. The resets must all come before super.onCreate, because that call runs the app's
 * real start, which has to find them in place.
 */
package lemon.kettle.tea.cup;

import cleaner.core.base.module.manager.CleanManager;

import com.ellalor.app.framework.HSApplication;
import com.elvodex.EmptyActivity;

import exquisite.artfully.SwipeManager;
import exquisite.artfully.a.AppCache;
import exquisite.artfully.util.IconCache;
import exquisite.artfully.util.SwipeSharedPref;
import exquisite.shoes.undo.lace.lace.SessionManager;
import exquisite.shoes.undo.the.AnalyticsTracker;

import lace.undo.undo.vigorously.ChargeMonitor;

import lib.commons.core.config.ConfigHub;
import lib.commons.core.config.StoreHub;

import modules.swipe.coop.SwipeCoopServiceMgr;

import sdk.device.clean.manager.EngineServices;

import swipe.app.startup.AppInitializer;

/**
 * The tests' application (robolectric.properties): the real CleanApplication, with the
 * process-wide singletons cleared first, since Robolectric runs every test in one process while
 * the app starts in a new one.
 */
public class TestCleanApplication extends CleanApplication {

    @Override
    public void onCreate() {
        // the hubs below read this context when built: not null nor the previous test's app
        HSApplication.context = this;
        CleanManager.instance = null;
        SessionManager.instance = null;
        ChargeMonitor.instance = null;
        // The hubs take HSApplication.context when built, as they first do in the app's start.
        HSApplication.context = this;
        StoreHub.INSTANCE = new StoreHub();
        ConfigHub.INSTANCE = new ConfigHub();
        // Emptying the recorded calls lets SessionManagerTest compare the exact list of start and
        // stop calls made in one test.
        AnalyticsTracker.calls.clear();
        SwipeManager.instance = null;
        SwipeCoopServiceMgr.instance = null;
        SwipeSharedPref.instance = null;
        AppCache.instance = null;
        IconCache.instance = null;
        // Both EmptyActivity flags go back to false, so a test starts as if that activity never
        // ran.
        EmptyActivity.started = false;
        EmptyActivity.showing = false;
        AppInitializer.instance = null;
        // The shared bound collection is emptied, so nothing bound in one test is still listed in
        // the next.
        EngineServices.bound.clear();
        // Runs last, so the real start sees only the state reset above.
        super.onCreate();
    }
}
