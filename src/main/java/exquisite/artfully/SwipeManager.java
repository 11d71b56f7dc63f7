/*
 * A process-wide singleton created by start(Application). It sets up the shared preferences, the
 * FullScreenWindowManager, a preloaded AppCache and a SwipeCoopServiceMgr, and it starts
 * SwipeLauncher when the swipe switch is on. getInstance throws until start has run.
 * setSwipeSwitch saves the switch. Turning it on either starts the launcher or opens the overlay
 * permission screens. Turning it off hides the menu and removes the edge triggers. hideFullScreen
 * unregisters the screen-off and phone-state receivers after a menu that was really showing is
 * hidden.
 */
package exquisite.artfully;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.elvodex.receiver.PhoneStateReceiver;
import com.elvodex.receiver.ScreenOffReceiver;

import modules.swipe.coop.SwipeCoopServiceMgr;
import modules.swipe.service.SwipeLauncher;
import modules.swipe.util.DeviceUtil;

import exquisite.artfully.a.AppCache;
import exquisite.artfully.util.SwipeSharedPref;

public class SwipeManager {
    /**
     * Set once by start; a later start call reuses it and builds nothing new.
     */
    public static SwipeManager instance;

    public Context context;

    //系统设置参数
    public SwipeSharedPref settings;

    public FullScreenWindowManager triggerManager;

    public ScreenOffReceiver screenReceiver;
    //接电话接收
    public PhoneStateReceiver phoneReceiver;
    public IntentFilter screenOffFilter;
    public IntentFilter phoneStateFilter;
    /**
     * hideFullScreen unregisters only while this is true, because unregistering a receiver that
     * isn't registered throws IllegalArgumentException.
     */
    public boolean registered;
    public Handler mainHandler;


    /**
     * SwipeSharedPref.init must run before FullScreenWindowManager is built, because that
     * constructor reads SwipeSharedPref.getInstance().
     */
    public SwipeManager(Application application) {
        context = application.getApplicationContext();
        settings = SwipeSharedPref.init(application);
        triggerManager = new FullScreenWindowManager(application);
        mainHandler = new Handler(Looper.getMainLooper());

        // A second construction in the same process throws here instead of replacing the cache.
        if (AppCache.instance != null) {
            throw new RuntimeException("AppCache has already been initialized");
        }

        AppCache.instance = new AppCache(application.getApplicationContext());
        AppCache.instance.preload();

        // The receivers and their filters are only built here; no register call is made in this
        // class.
        screenReceiver = new ScreenOffReceiver();
        phoneReceiver = new PhoneStateReceiver();
        screenOffFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        phoneStateFilter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);

    }

    /**
     * reload status immediately
     */
    public void reloadTools() {
        // The menu tools reload only while the menu is showing; otherwise the call does nothing.
        if (triggerManager != null && triggerManager.isShowing()) {
            triggerManager.reloadTools();
        }
    }

    /**
     * Starts swipe for the application.
     *
     * @param application
     */
    public static void start(Application application) {

        // A repeat call starts the launcher again when the switch is on, and it doesn't touch the
        // AppCache or SwipeCoopServiceMgr checks below.
        if (null != instance) {
            if (SwipeSharedPref.getInstance().isSwipeSwitchOn()) {
                SwipeLauncher.start(application.getApplicationContext());
            }
            return;
        }
        instance = new SwipeManager(application);

        if (SwipeCoopServiceMgr.instance != null) {
            throw new IllegalAccessError("SwipeCoopServiceMgr has already been started.");
        }
        SwipeCoopServiceMgr.instance = new SwipeCoopServiceMgr(application);
        if (SwipeSharedPref.getInstance().isSwipeSwitchOn()) {
            SwipeLauncher.start(application.getApplicationContext());
        }

    }

    /**
     * get SwipeManager instance
     */
    public static SwipeManager getInstance() {
        // Any instance method reached through here, such as setSwipeSwitch, fails until start has
        // run.
        if (null == instance) {
            throw new RuntimeException(
                    "Swipe not started, call start(Application) to start");
        }
        return instance;
    }

    /**
     * 判断是否支持Swipe功能
     *
     * @return 是否支持Swipe功能
     */
    public boolean isSupported() {
        // The manufacturer check is a case-sensitive substring match, so a value written in
        // another case doesn't match and still counts as supported.
        return !DeviceUtil.isRestricted(context)
                && !(Build.MANUFACTURER.contains("Xiaomi"));
    }

    public boolean isTriggerShowing() {
        return triggerManager != null && triggerManager.isShowing();
    }

    /**
     * set swipe style
     */

    public void setStyle(int style) {
        // A static field on SwipeLauncher, so the style applies to every later launch, not just
        // this manager.
        SwipeLauncher.style = style;
    }

    public void hideFullScreen(boolean showTrigger) {
        // On false the menu wasn't showing, so the receivers are left as they are.
        if (triggerManager.removeFullScreenView(showTrigger)) {
            if (registered) {
                context.unregisterReceiver(screenReceiver);
                context.unregisterReceiver(phoneReceiver);
                registered = false;
            }
        }
    }

    public boolean permissionRequested;

    /**
     * Set when a tool sent the user to a permission screen.
     */
    public void setPermissionRequested(boolean requested) {
        permissionRequested = requested;
    }

    /**
     * The swipe switch of the main screen. Turning it on shows the edge triggers, or opens the
     * overlay settings with the draw-over-apps guide above them when overlays are not allowed yet;
     * turning it off closes the menu and removes the triggers.
     */
    public static void setSwipeSwitch(Context context, boolean on) {
        SwipeManager manager = getInstance();
        // Saved before either branch runs, so turning the switch on is kept even while the overlay
        // permission is still missing.
        manager.settings.setSwipeSwitch(on);
        if (on) {
            // Settings.canDrawOverlays exists only from API 23; below that the permission is
            // granted at install and the launcher starts directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
                SwipeLauncher.start(context);
            } else {
                // The system's overlay settings for this app, and the guide above them.
                Intent settings = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
                // FLAG_ACTIVITY_NEW_TASK is required because the context may not be an Activity.
                context.startActivity(settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                Intent intent = new Intent();
                // The class is named by a string, so it is resolved only at launch; if no such
                // activity is declared, startActivity throws ActivityNotFoundException.
                intent.setClassName(context, "boost.tip.more.activity.RequestDrawOverActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Started after the settings screen, so the guide opens on top of it.
                context.startActivity(intent);
            }
        } else {
            // false keeps TriggerRemoveListener from adding the triggers back when the hide
            // animation ends, so they stay removed after the next line.
            manager.hideFullScreen(false);
            manager.triggerManager.removeTriggerViews();
        }
    }

    public static boolean isSwipeSwitchOn() {
        return getInstance().settings.isSwipeSwitchOn();
    }
}
