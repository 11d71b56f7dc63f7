/*
 * Provides the edge strip that opens the swipe menu. The constructor derives distance and speed
 * thresholds in pixels, picks the Side from the TriggerSide, and calls updateSize, which sizes the
 * view and builds the overlay WindowManager params returned by getWindowParams. onTouchEvent
 * records the press point and time, calls showView as soon as a move is fast enough in the strip's
 * direction, and on release treats a short, small gesture as a tap that posts TriggerTapTask.
 * showView builds or reuses the menu layout held by SwipeManager's FullScreenWindowManager, adds
 * it to the window manager and registers the screen and phone receivers.
 */
package exquisite.artfully.c;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elvodex.EmptyActivity;
import com.elvodex.ui.SlideMenuView;
import com.elvodex.ui.SwipeMainLayout;

import java.lang.reflect.Field;

import exquisite.artfully.ColumnLoadListener;
import exquisite.artfully.Dimens;
import exquisite.artfully.FullScreenWindowManager;
import exquisite.artfully.LayoutIds;
import exquisite.artfully.SwipeManager;
import exquisite.artfully.TriggerTapTask;
import exquisite.artfully.ViewIds;
import exquisite.artfully.a.AppLog;
import exquisite.artfully.about.AdController;
import exquisite.artfully.eight.SwipeUtils;
import exquisite.artfully.util.FeatureChecker;
import exquisite.artfully.util.SwipeSharedPref;

public class SwipeWindowTriggerView extends LinearLayout {
    public static final String TAG = SwipeWindowTriggerView.class.getSimpleName();
    /**
     * Selects both the gesture rule in onTouchEvent and the size and position in updateSize, so it
     * must be assigned before updateSize runs.
     */
    public TriggerSide triggerSide;
    /**
     * Obtained lazily on the first event of a gesture and recycled on ACTION_UP, so a new gesture
     * starts with a fresh tracker.
     */
    public VelocityTracker velocityTracker;
    /**
     * Screen coordinates of the latest event and of the press; y values have the status bar height
     * subtracted, so differences between them are unaffected by it.
     */
    public float rawX, rawY, downX, downY;
    public Side side = Side.LEFT;
    public WindowManager.LayoutParams windowParams;
    /**
     * Cached status bar height in pixels; 0 means not read yet, so a failed lookup is tried again
     * on the next call.
     */
    public int statusBarHeight;
    public boolean openPending;
    public long downTime;
    /**
     * Thresholds in pixels: 8 dp and 6 dp of travel for side and bottom strips, and 250 dp per
     * second of speed, compared with VelocityTracker values in pixels per second. At density 3
     * these are about 24 px, 18 px and 750 px/s.
     */
    public int minDistance, minDistanceBottom, minVelocity;

    public SwipeWindowTriggerView(Context context, TriggerSide triggerSide) {
        super(context);
        AppLog.logWarn(TAG, "SwipeWindowTriggerView init");
        minDistance = SwipeUtils.dpToPx(context, 8);
        minDistanceBottom = SwipeUtils.dpToPx(context, 6);
        minVelocity = SwipeUtils.dpToPx(context, 250);
        this.triggerSide = triggerSide;

        // All six TriggerSide values are matched: the three left placements open the menu on the
        // LEFT edge, the three right ones on the RIGHT.
        switch (triggerSide) {
            case EnumTriggerSideLeft:
            case EnumTriggerSideLeftBottom:
            case EnumTriggerSideLeftAdd:
                side = Side.LEFT;
                break;

            case EnumTriggerSideRight:
            case EnumTriggerSideRightBottom:
            case EnumTriggerSideRightAdd:
                side = Side.RIGHT;
                break;
            default:
                break;
        }

        SharedPreferences mainPrefs = SwipeSharedPref.getInstance().prefs;
        // Size percent from preferences, 40 when unset; triggerSide is assigned above because
        // updateSize switches on it.
        int percent = mainPrefs.getInt("trigger_area_percent", 40);
        updateSize(percent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event, ACTION_DOWN included, is added before the switch, so the velocity computed
        // on a move includes that move.
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // openPending stays true from down until a swipe opens the menu. Only while it holds
                // can ACTION_UP count the gesture as a tap.
                openPending = true;
                downTime = System.currentTimeMillis();
                downX = event.getRawX();
                // Raw coordinates are screen based; subtracting the status bar height puts y in
                // the same frame as the rawY values read later.
                downY = event.getRawY() - getStatusBarHeight();
                rawX = event.getRawX();
                rawY = event.getRawY() - getStatusBarHeight();
                break;
            case MotionEvent.ACTION_MOVE:
                // Units of 1000 ms give velocities in pixels per second, the unit of minVelocity.
                velocityTracker.computeCurrentVelocity(1000);
                int xVelocity = (int) velocityTracker.getXVelocity();
                int yVelocity = (int) velocityTracker.getYVelocity();
                rawX = event.getRawX();
                rawY = event.getRawY() - getStatusBarHeight();
                // Left strips open on any horizontal speed above minVelocity, or on vertical speed
                // above it with the finger more than minDistance right of the press; right strips
                // mirror this to the left. Example at density 2: a vertical flick at 600 px/s that
                // drifted 20 px right opens a left strip, since 600 > 500 and 20 > 16.
                switch (triggerSide) {
                    case EnumTriggerSideLeft:
                    case EnumTriggerSideLeftAdd:
                        if (Math.abs(xVelocity) > minVelocity || (Math.abs(yVelocity) > minVelocity && (rawX - downX) > minDistance)) {
                            openPending = false;
                            // Later moves in the same gesture call showView again; its showing
                            // check keeps those calls from rebuilding or re-adding the menu while
                            // that flag stays set.
                            showView(side);
                        }
                        break;
                    // Bottom strips instead require the finger to have risen more than
                    // minDistanceBottom, since y grows downward and downY - rawY is positive for
                    // upward travel.
                    case EnumTriggerSideLeftBottom:
                        if (Math.abs(xVelocity) > minVelocity || (Math.abs(yVelocity) > minVelocity && (downY - rawY) > minDistanceBottom)) {
                            openPending = false;
                            showView(side);
                        }
                        break;
                    case EnumTriggerSideRight:
                    case EnumTriggerSideRightAdd:
                        if (Math.abs(xVelocity) > minVelocity || (Math.abs(yVelocity) > minVelocity && (downX - rawX) > minDistance)) {
                            openPending = false;
                            showView(side);
                        }
                        break;
                    case EnumTriggerSideRightBottom:
                        if (Math.abs(xVelocity) > minVelocity || (Math.abs(yVelocity) > minVelocity && (downY - rawY) > minDistanceBottom)) {
                            openPending = false;
                            showView(side);
                        }
                        break;
                    default:
                       break;
                }
                break;
            case MotionEvent.ACTION_UP:
                // The tracker is released here; the next event obtains a new one.
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                rawX = event.getRawX();
                rawY = event.getRawY() - getStatusBarHeight();

                // Straight-line distance from press to release in pixels, both y values already
                // shifted by the status bar height.
                int distance = SwipeUtils.distance((int) downX, (int) downY, (int) rawX, (int) rawY);
                // A tap needs all three: no move opened the menu, the finger stayed within the
                // touch slop, and the gesture lasted no longer than ViewConfiguration's jump tap
                // timeout.
                if (openPending
                        && distance <= ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && System.currentTimeMillis() - downTime <= ViewConfiguration.getJumpTapTimeout()) {
                    SwipeManager manager = SwipeManager.getInstance();
                    manager.mainHandler.post(new TriggerTapTask(manager));

                    // HideTouchViewRunnable is queued on the same handler 1500 ms after the tap
                    // task.
                    manager.mainHandler.postDelayed(new HideTouchViewRunnable(this), 1500L);
                }
                break;
            default:
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    /**
     * The side parameter, not the field, goes to the menu. Nothing happens unless the swipe switch
     * is on and SwipeManager reports support.
     */
    public final void showView(Side side) {
        SwipeManager sw = SwipeManager.getInstance();
        if (sw.settings.isSwipeSwitchOn()) {
            if (sw.isSupported()) {
                FullScreenWindowManager manager = sw.triggerManager;
                // a released manager fails with a NullPointerException
                if (manager.released) {
                    throw null;
                }
                AppLog.logWarn("SwipeWindowTriggerView", "########## FullScreenWindowManager:showView");
                boolean shown = false;
                // showing is set before any work, so later calls skip the build and leave shown
                // false.
                if (!manager.showing) {
                    manager.showing = true;
                    Context context = manager.context;
                    // EmptyActivity is launched only while its static started flag is clear;
                    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that is
                    // not an activity.
                    if (!EmptyActivity.started) {
                        EmptyActivity.started = true;
                        Intent intent = new Intent(context, EmptyActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    // The buffer is created lazily, emptied and refilled with language, dash and
                    // country, such as en-US, on each show that passes the showing check.
                    if (manager.localeBuffer == null) {
                        manager.localeBuffer = new StringBuffer();
                    }
                    StringBuffer localeBuffer = manager.localeBuffer;
                    localeBuffer.delete(0, localeBuffer.length());
                    manager.locale = manager.context.getResources().getConfiguration().locale;
                    manager.localeBuffer.append(manager.locale.getLanguage());
                    manager.localeBuffer.append("-");
                    manager.localeBuffer.append(manager.locale.getCountry());
                    // the menu view is inflated once and again after a locale change
                    String localeTag = manager.localeTag;
                    StringBuffer currentLocale = manager.localeBuffer;
                    // Example: a stored tag en-US with a current locale of fr-FR reinflates the
                    // layout; with no layout yet it is inflated, while a null stored tag and an
                    // existing layout keep the old one.
                    if (manager.mainLayout == null || (localeTag != null && currentLocale != null
                            && !localeTag.equals(currentLocale.toString()))) {
                        AppLog.logWarn("SwipeWindowTriggerView", "init menu view");
                        if (manager.locale == null) {
                            manager.locale = manager.context.getResources().getConfiguration().locale;
                        }
                        // The stored tag is refreshed only when the layout is rebuilt, so it names
                        // the locale the current layout was inflated under.
                        manager.localeTag = manager.locale.getLanguage() + "-" + manager.locale.getCountry();
                        manager.mainLayout = (SwipeMainLayout) LayoutInflater.from(manager.context)
                                .inflate(LayoutIds.full_screen_swipe_layout, null);
                        // The root and the slide menu view are given hardware layers.
                        manager.mainLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        manager.slideMenuView = (SlideMenuView) manager.mainLayout.findViewById(ViewIds.slide_menu_view);
                        manager.slideMenuView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        manager.fullScreenLayout = (FrameLayout) manager.mainLayout.findViewById(ViewIds.ad_column_view);
                    }
                    // The column container is emptied on each build; a new AdController is created
                    // and loaded with a ColumnLoadListener only when FeatureChecker enables
                    // columns.
                    manager.fullScreenLayout.removeAllViews();
                    if (FeatureChecker.isColumnEnabled(manager.context)) {
                        manager.ad = new AdController(manager.context);
                        manager.ad.load(new ColumnLoadListener(manager));
                    }
                    manager.slideMenuView.setSide(side);
                    manager.updateLayoutParams();
                    manager.updateMenu();
                    FrameLayout mainLayout = manager.mainLayout;
                    // A layout that is still attached is removed first, because the window manager
                    // rejects adding a view it already holds.
                    if (mainLayout != null && mainLayout.getParent() != null) {
                        manager.windowManager.removeView(manager.mainLayout);
                    }
                    // The menu window uses fullScreenParams, separate from this strip's
                    // windowParams.
                    manager.windowManager.addView(manager.mainLayout, manager.fullScreenParams);
                    manager.slideMenuView.startEnterAnimation();
                    SwipeUtils.recordEvent(manager.context, SwipeUtils.EVENT_SHOW);
                    shown = true;
                }

                // Receivers are registered when a show succeeds and the registered flag is clear;
                // setting the flag then blocks a repeat registration.
                if (shown && !sw.registered) {
                    sw.context.registerReceiver(sw.screenReceiver, sw.screenOffFilter);
                    sw.context.registerReceiver(sw.phoneReceiver, sw.phoneStateFilter);
                    sw.registered = true;
                }
            }
        }
    }

    // reads the hidden status_bar_height dimen through reflection
    private int getStatusBarHeight() {
        // On failure the value stays 0, so y coordinates then use the raw values.
        if (statusBarHeight == 0) {
            try {
                // The hidden dimen class is loaded by name and its static status_bar_height field
                // read; the instance passed to field.get is ignored for a static field.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int resId = (Integer) field.get(o);
                // The resource id is resolved to pixels for the current display.
                statusBarHeight = getResources().getDimensionPixelSize(resId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    /**
     * Returns the params built by the latest updateSize call; the constructor makes the first one.
     */
    public WindowManager.LayoutParams getWindowParams() {
        return windowParams;
    }

    /**
     * Each dimension is interpolated between its min and max resources as (max - min) * (percent +
     * 0.5) / 100 + min, then truncated. Example: min 20 px, max 60 px, percent 40 gives 40 * 0.405
     * + 20 = 36.2, so 36; percent 0 lands 0.5 % of the range above min.
     */
    public void updateSize(int triggerSizePercent) {
        @SuppressLint("RtlHardcoded") int gravity = Gravity.TOP | Gravity.LEFT;
        int screenWidth = SwipeUtils.getScreenWidth(getContext());
        int screenHeight = SwipeUtils.getScreenHeight(getContext());
        Resources res = getResources();
        int minWidth = res.getDimensionPixelSize(Dimens.duswipe_trigger_area_min_width);
        int maxWidth = res.getDimensionPixelSize(Dimens.duswipe_trigger_area_max_width);
        int width = (int) ((maxWidth - minWidth) * (triggerSizePercent + 0.5f) / 100 + minWidth);

        int minHeight = res.getDimensionPixelSize(Dimens.duswipe_trigger_area_min_height);
        int maxHeight = res.getDimensionPixelSize(Dimens.duswipe_trigger_area_max_height);
        int height = (int) ((maxHeight - minHeight) * (triggerSizePercent + 0.5f) / 100 + minHeight);

        int minLand = res.getDimensionPixelSize(Dimens.duswipe_trigger_area_min_land);
        int maxLand= res.getDimensionPixelSize(Dimens.duswipe_trigger_area_max_land);
        int landscape = (int) ((maxLand - minLand) * (triggerSizePercent + 0.5f) / 100 + minLand);

        // Add strips are derived from the others: 30 % of landscape wide and 40 % of the gap
        // between height and landscape tall. With landscape 36 and height 300 that is 10 by 105
        // px.
        int widthAdd = (int) (landscape * 0.3f);
        int heightAdd = (int) ((height - landscape) * 0.4f);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Plain side strips are landscape wide and height tall, bottom strips width wide and
        // landscape tall.
        switch (triggerSide) {
            case EnumTriggerSideLeft:
            case EnumTriggerSideRight:
                params.width = landscape;
                params.height = height;
                break;
            case EnumTriggerSideLeftBottom:
            case EnumTriggerSideRightBottom:
                params.width = width;
                params.height = landscape;
                break;
            case EnumTriggerSideLeftAdd:
            case EnumTriggerSideRightAdd:
                params.width = widthAdd;
                params.height = heightAdd;
                break;
            default:
                break;
        }
        // The same size goes to the view's layout params and, below, to the window.
        setLayoutParams(params);

        windowParams = new WindowManager.LayoutParams();
        // API 23 and 24 use a toast window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            windowParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            windowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        windowParams.format = PixelFormat.RGBA_8888;
        // FLAG_NOT_FOCUSABLE keeps key input with other windows, and FLAG_NOT_TOUCH_MODAL lets
        // touches outside the strip reach the windows behind it.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        // Top-left gravity makes x and y offsets from the screen's top-left corner.
        windowParams.gravity = gravity;
        windowParams.width = params.width;
        windowParams.height = params.height;
        // Strips are placed from the bottom of the screen. Left sits at x 0, LeftBottom is moved
        // right by landscape, and LeftAdd is also raised by landscape plus the status bar height:
        // with screen height 1920, height 105, landscape 36 and status bar 72, y = 1920 - 105 - 36
        // - 72 = 1707.
        switch (triggerSide) {
            case EnumTriggerSideLeft:
                windowParams.x = 0;
                windowParams.y = screenHeight - windowParams.height;
                break;
            case EnumTriggerSideLeftBottom:
                windowParams.x = landscape;
                windowParams.y = screenHeight - params.height;
                break;
            case EnumTriggerSideLeftAdd:
                windowParams.x = landscape;
                windowParams.y = screenHeight - params.height - landscape - getStatusBarHeight();
                break;
            // Right placements mirror the left ones from screenWidth, subtracting their own width
            // and, for Bottom and Add, also landscape.
            case EnumTriggerSideRight:
                windowParams.x = screenWidth - params.width;
                windowParams.y = screenHeight - params.height;
                break;
            case EnumTriggerSideRightBottom:
                windowParams.x = screenWidth - landscape - params.width;
                windowParams.y = screenHeight - params.height;
                break;
            case EnumTriggerSideRightAdd:
                windowParams.x = screenWidth - landscape - params.width;
                windowParams.y = screenHeight - params.height - landscape - getStatusBarHeight();
                break;
            default:
                break;
        }
    }
}
