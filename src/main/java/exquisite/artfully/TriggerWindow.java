/*
 * Keeps one shared overlay controller that puts six edge trigger views and a one-pixel listener
 * view on screen through the window manager and takes them off again. getInstance sets up
 * SwipeSharedPref before the first construction and returns null when that fails. showTriggerView
 * and removeTriggerViews share the windowsAdded flag to know whether the views are attached.
 * hideSlideMenu fades the menu container with a fill-after animation that stays applied until
 * resetState clears it. isTriggerShowing and hideSlideMenu both treat swipeLayout as shown only
 * while it has a parent.
 */
package exquisite.artfully;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import com.elvodex.ui.CleanSwipeMainLayout;
import com.elvodex.ui.SlideMenuView;
import com.elvodex.ui.SwipeBackupActivity;

import exquisite.artfully.c.SwipeWindowTriggerView;
import exquisite.artfully.c.TriggerSide;
import exquisite.artfully.util.SwipeSharedPref;
import lace.undo.undo.just.OverlayCompat;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class TriggerWindow extends BaseSwipeWindow {
    /**
     * Starts false, so isInactive returns true until some other code sets it.
     */
    public static AtomicBoolean active = new AtomicBoolean();
    /**
     * Created lazily by getInstance and stays null while preference setup or construction fails,
     * so each later call tries again.
     */
    public static TriggerWindow instance;
    /**
     * Full-screen transparent params locked to portrait, built once in the constructor and passed
     * through OverlayCompat.prepare again by updateLayoutParams.
     */
    public WindowManager.LayoutParams overlayParams;
    /**
     * True while the trigger views count as attached; removeTriggerViews only calls the window
     * manager when it is set.
     */
    public boolean windowsAdded = false;
    public CleanSwipeMainLayout swipeLayout;

    public SwipeWindowTriggerView leftTrigger;
    public SwipeWindowTriggerView leftBottomTrigger;
    public SwipeWindowTriggerView leftAddTrigger;
    public SwipeWindowTriggerView rightTrigger;
    public SwipeWindowTriggerView rightBottomTrigger;
    public SwipeWindowTriggerView rightAddTrigger;

    public View listenerView;

    /**
     * Params for listenerView alone, rebuilt whenever the trigger views are recreated.
     */
    public WindowManager.LayoutParams triggerParams;
    /**
     * Registered on listenerView only after all seven adds succeed, and unregistered in
     * removeTriggerViews.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new NoOpLayoutListener(this);

    public String localeTag;
    public StringBuffer localeBuffer;

    public boolean destroyed;
    public Context context;
    public WindowManager windowManager;
    public SlideMenuView slideMenuView;
    public FrameLayout menuContainer;
    public ImageCache adColumnSource;
    public Locale locale;

    public static TriggerWindow getInstance(Context context) {
        if (instance == null) {
            // getInstance throws while preferences were never set up; that is caught to run
            // initialize, and if initialize also fails the method returns null without trying to
            // construct.
            try {
                SwipeSharedPref.getInstance();
            } catch (Exception e) {
                try {
                    SwipeSharedPref.initialize(context);
                } catch (Exception ex) {
                    return null;
                }
            }

            try {
                // A constructor exception leaves instance null, so null is returned and the next
                // call tries again.
                instance = new TriggerWindow(context);
            } catch (Exception ex) {
                // Ignore
            }
        }
        return instance;
    }

    public static boolean isInactive() {
        return !active.get();
    }

    public TriggerWindow(Context context) {
        super(context);

        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        overlayParams = new WindowManager.LayoutParams();
        OverlayCompat.prepare(overlayParams);
        overlayParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED |
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        overlayParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        overlayParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        overlayParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        overlayParams.format = PixelFormat.TRANSPARENT;
        overlayParams.gravity = Gravity.CENTER;

        localeBuffer = new StringBuffer();
    }

    public final boolean checkDestroyed() {
        if (destroyed) {
            throw null;
        }
        return false;
    }

    public boolean hideSlideMenu() {
        // The close broadcast goes out even when no menu is showing, because it comes before the
        // attached check.
        SwipeBackupActivity.sendCloseBroadcast();

        // Returns false when the layout was never created or has no parent, meaning nothing is on
        // screen to hide.
        if (swipeLayout == null || swipeLayout.getParent() == null) {
            return false;
        }
        slideMenuView.hideMenu(new HideAnimationListener(this));
        if (menuContainer.getVisibility() == View.VISIBLE) {
            // Fades from opaque to transparent over 500 ms; fill-after keeps the end state, so the
            // container stays invisible until resetState clears the animation.
            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(500L);
            animation.setFillAfter(true);
            menuContainer.startAnimation(animation);
        }
        return true;
    }

    public void showTriggerView(boolean refresh) {
        // Detaching first means a view that is still attached is not added a second time, whether
        // or not it is replaced below.
        removeTriggerViews();

        // With refresh false and the views already made, the existing objects are reused and only
        // re-added.
        if (leftTrigger == null || refresh) {
            if (refresh || leftTrigger == null || leftBottomTrigger == null || leftAddTrigger == null && rightTrigger == null
                    || rightBottomTrigger == null || rightAddTrigger == null) {

                leftTrigger = null;
                leftBottomTrigger = null;
                rightTrigger = null;
                rightBottomTrigger = null;
                leftAddTrigger = null;
                rightAddTrigger = null;

                leftTrigger = new SwipeTriggerView(context,
                        TriggerSide.EnumTriggerSideLeft);
                leftBottomTrigger = new SwipeTriggerView(context,
                        TriggerSide.EnumTriggerSideLeftBottom);
                leftAddTrigger = new SwipeTriggerView(context,
                        TriggerSide.EnumTriggerSideLeftAdd);
                rightTrigger = new SwipeTriggerView(context,
                        TriggerSide.EnumTriggerSideRight);
                rightBottomTrigger = new SwipeTriggerView(context,
                        TriggerSide.EnumTriggerSideRightBottom);
                rightAddTrigger = new SwipeTriggerView(context,
                        TriggerSide.EnumTriggerSideRightAdd);

                triggerParams = new WindowManager.LayoutParams();
                // TYPE_TOAST on API 23 and 24, since N_MR1 is 25 and excluded; TYPE_PHONE on every
                // other level.
                triggerParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1
                        ? WindowManager.LayoutParams.TYPE_TOAST
                        : WindowManager.LayoutParams.TYPE_PHONE;
                triggerParams.format = PixelFormat.TRANSPARENT;
                // Not focusable, so this window does not take key input from the app below it.
                triggerParams.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                triggerParams.gravity = Gravity.LEFT | Gravity.TOP;
                // One pixel wide and full height, pinned to the left edge by the gravity above, so
                // it covers almost no screen.
                triggerParams.width = 1;
                triggerParams.height = WindowManager.LayoutParams.MATCH_PARENT;

                listenerView = new View(this.context);
            }
        }

        // The flag is set only after all seven adds succeed. After an exception the views already
        // added are removed again and the flag ends false.
        if (!windowsAdded) {
            try {
                // Each trigger's own params go through OverlayCompat.prepare before its add; the
                // add order matters for the cleanup in the catch below.
                WindowManager.LayoutParams leftParams = leftTrigger.getWindowParams();
                OverlayCompat.prepare(leftParams);
                windowManager.addView(leftTrigger, leftParams);
                WindowManager.LayoutParams leftBottomParams = leftBottomTrigger.getWindowParams();
                OverlayCompat.prepare(leftBottomParams);
                windowManager.addView(leftBottomTrigger, leftBottomParams);
                WindowManager.LayoutParams leftAddParams = leftAddTrigger.getWindowParams();
                OverlayCompat.prepare(leftAddParams);
                windowManager.addView(leftAddTrigger, leftAddParams);
                WindowManager.LayoutParams rightParams = rightTrigger.getWindowParams();
                OverlayCompat.prepare(rightParams);
                windowManager.addView(rightTrigger, rightParams);
                WindowManager.LayoutParams rightBottomParams = rightBottomTrigger.getWindowParams();
                OverlayCompat.prepare(rightBottomParams);
                windowManager.addView(rightBottomTrigger, rightBottomParams);
                WindowManager.LayoutParams rightAddParams = rightAddTrigger.getWindowParams();
                OverlayCompat.prepare(rightAddParams);
                windowManager.addView(rightAddTrigger, rightAddParams);

                // one-pixel wide view whose layout changes are observed
                OverlayCompat.prepare(triggerParams);
                windowManager.addView(listenerView, triggerParams);
                listenerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                windowsAdded = true;
            } catch (Exception e) {
                // Setting the flag lets removeTriggerViews run. Removal follows the add order, so
                // the views that were added come off first; the first view that was not added
                // throws, which ends the removal before the listener is touched.
                windowsAdded = true;
                removeTriggerViews();
            }
        }
    }

    public void removeTriggerViews() {
        // Nothing is removed unless the flag says the views were added, so a second call does
        // nothing.
        if (windowsAdded) {
            try {
                if (leftTrigger != null) {
                    windowManager.removeView(leftTrigger);
                }
                if (leftBottomTrigger != null) {
                    windowManager.removeView(leftBottomTrigger);
                }
                if (leftAddTrigger != null) {
                    windowManager.removeView(leftAddTrigger);
                }
                if (rightTrigger != null) {
                    windowManager.removeView(rightTrigger);
                }
                if (rightBottomTrigger != null) {
                    windowManager.removeView(rightBottomTrigger);
                }
                if (rightAddTrigger != null) {
                    windowManager.removeView(rightAddTrigger);
                }

                if (listenerView != null) {
                    windowManager.removeView(listenerView);
                }
                // The listener is unregistered only when every removeView call above returned
                // without throwing.
                listenerView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            } catch (Exception e) {
                // Ignore
            }
            // Cleared even when a removal threw, so the next showTriggerView tries the full add
            // again.
            windowsAdded = false;
        }
    }

    @Override
    public boolean isTriggerShowing() {
        // The same attached test that hideSlideMenu uses before hiding.
        return swipeLayout != null && swipeLayout.getParent() != null;
    }

    @Override
    public void closeSlideMenu() {
        slideMenuView.closeGrids();
    }

    /**
     * Clears what a previous hide left: the fill-after fade of the ad column.
     */
    public void resetState() {
        if (menuContainer != null) {
            menuContainer.clearAnimation();
        }
    }

    /**
     * Gives the menu window the overlay type the platform accepts.
     */
    public void updateLayoutParams() {
        OverlayCompat.prepare(overlayParams);
    }

    public void setTriggerEnabled(boolean enabled) {
        // Enabling reuses existing trigger views instead of rebuilding them.
        if (enabled) {
            showTriggerView(false);
        } else {
            removeTriggerViews();
        }
    }
}
