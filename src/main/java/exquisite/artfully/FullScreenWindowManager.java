/*
 * Places the swipe overlay windows through the system WindowManager. showTriggerView builds the
 * left and right edge trigger views that settings enables, plus a one-pixel-wide probe view with a
 * global layout listener, and adds them all as overlay windows. removeTriggerViews takes them out
 * again. removeFullScreenView hides the slide menu, fades the full-screen layout and releases the
 * ad. TriggerRemoveListener then removes the main layout window and can show the triggers again.
 * The triggersAdded and showing flags guard each add and remove so that a view is not added or
 * removed twice.
 */
package exquisite.artfully;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import com.elvodex.ui.SlideMenuView;
import com.elvodex.ui.SwipeMainLayout;

import exquisite.artfully.a.AppLog;
import exquisite.artfully.about.AdController;
import exquisite.artfully.c.SwipeWindowTriggerView;
import exquisite.artfully.c.TriggerSide;
import exquisite.artfully.util.SwipeSharedPref;

import java.util.Locale;

/**
 * 负责trigger的添加删除, full screen window manager
 *
 */
@SuppressLint("NewApi")
public class FullScreenWindowManager extends TriggerManager {
  public boolean enabled;
  public boolean released;

  /**
   * Kept for building the trigger views and for the broadcast that TriggerRemoveListener sends.
   */
  public Context context;
  public WindowManager windowManager;

  //trigger
  public SwipeWindowTriggerView leftTrigger;
  public SwipeWindowTriggerView leftBottomTrigger;
  public SwipeWindowTriggerView rightTrigger;
  public SwipeWindowTriggerView rightBottomTrigger;
  public WindowManager.LayoutParams triggerParams;
  /**
   * True while the trigger and probe windows are meant to be attached; showTriggerView adds only
   * when this is false and removeTriggerViews removes only when it is true.
   */
  public boolean triggersAdded;
  public View layoutView;//带着界面窥探
  public int screenHeight;
  public int screenWidth;

  // fullscreen
  public FrameLayout fullScreenLayout;
  /**
   * Set false at the start of removeFullScreenView, so a second call returns false without hiding
   * the menu again.
   */
  public boolean showing;//记录FullScreen是否在展示
  public WindowManager.LayoutParams fullScreenParams;
  public SwipeMainLayout mainLayout;
  public boolean hidden;

  public SwipeWindowTriggerView leftAddTrigger;
  public SwipeWindowTriggerView rightAddTrigger;

  //当前使用国家信息
  public Locale locale;
  public String localeTag;
  public StringBuffer localeBuffer;

  public SlideMenuView slideMenuView;
  public AdController ad;

  //系统设置参数
  public SwipeSharedPref settings;


  /**
   * Only screenHeight and screenWidth come from the display here; the trigger views and params are
   * built later, on the first showTriggerView call.
   */
  public FullScreenWindowManager(Context context) {
    this.context = context;
	windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    settings = SwipeSharedPref.getInstance();
	fullScreenParams = new WindowManager.LayoutParams();
	// The window type is TYPE_TOAST from API 23 up to but not including 25, and TYPE_PHONE
	// otherwise, for example on 22 or on 26.
	fullScreenParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 ? WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_PHONE;
	fullScreenParams.flags =
      WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
      | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
      | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

    this.fullScreenParams.width = WindowManager.LayoutParams.MATCH_PARENT;
	this.fullScreenParams.height = WindowManager.LayoutParams.MATCH_PARENT;

	this.fullScreenParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	this.fullScreenParams.format = PixelFormat.TRANSLUCENT;
	this.fullScreenParams.gravity = Gravity.CENTER;
	DisplayMetrics metrics = new DisplayMetrics();
	windowManager.getDefaultDisplay().getMetrics(metrics);
	screenHeight = metrics.heightPixels;
	screenWidth = metrics.widthPixels;
	// fullHeight and halfHeight come from the same reading, for example 1920 and 960 on a
	// 1920-pixel-high display; integer division drops the half pixel of an odd height.
	fullHeight = screenHeight;
	halfHeight = screenHeight / 2;
    localeBuffer = new StringBuffer();
    screenRect = new Rect();
  }

  /**
   * With forceLayout false, the views are rebuilt only while one of them is missing; while the
   * left side is off, leftTrigger stays null, so every call rebuilds.
   */
  @SuppressWarnings("deprecation")
  public void showTriggerView(boolean forceLayout) {
    if(null == leftTrigger || forceLayout) {
      AppLog.logDebug("FullScreenWindowManager",
          "### initTriggerView");

      // 如果没有左右边的trigger且包配置中有相关设置
      if (forceLayout || null == leftTrigger || null == leftBottomTrigger || (null == leftAddTrigger && settings.isLeftEnabled())
              || null == rightTrigger || null == rightBottomTrigger || (null == rightAddTrigger && settings.isRightEnabled())) {
        // Old views leave the window before their references are dropped, since a view that is no
        // longer referenced could not be passed to removeView.
        removeTriggerViews();
        leftTrigger = null;
        leftBottomTrigger = null;
        rightTrigger = null;
        rightBottomTrigger = null;
        leftAddTrigger = null;
        rightAddTrigger = null;

        if (settings.isLeftEnabled()) {
          leftTrigger = new SwipeWindowTriggerView(context, TriggerSide.EnumTriggerSideLeft);
          leftBottomTrigger = new SwipeWindowTriggerView(context, TriggerSide.EnumTriggerSideLeftBottom);
          leftAddTrigger = new SwipeWindowTriggerView(context, TriggerSide.EnumTriggerSideLeftAdd);
        }

        if (settings.isRightEnabled()) {
          rightTrigger = new SwipeWindowTriggerView(context, TriggerSide.EnumTriggerSideRight);
          rightBottomTrigger = new SwipeWindowTriggerView(context, TriggerSide.EnumTriggerSideRightBottom);
          rightAddTrigger = new SwipeWindowTriggerView(context, TriggerSide.EnumTriggerSideRightAdd);
        }

        // A window one pixel wide and full height at the top left corner that never takes focus,
        // so the probe view reports layout changes without blocking touches.
        triggerParams = new WindowManager.LayoutParams();
        triggerParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 ? WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_PHONE;
        triggerParams.format = PixelFormat.TRANSLUCENT;
        triggerParams.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        triggerParams.gravity = Gravity.LEFT | Gravity.TOP;
        triggerParams.width = 1;
        triggerParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        layoutView = new View(this.context);
        // probeView is declared in TriggerManager; it points to the same view that is added with
        // triggerParams below.
        probeView = layoutView;
      }
    }

    if(!triggersAdded) {
      try {
        // 添加左右两边的trigger到window
        if (settings.isLeftEnabled()) {
          // Each trigger brings its own LayoutParams from getWindowParams; triggerParams is used
          // only for the probe view.
          windowManager.addView(leftTrigger, leftTrigger.getWindowParams());
          windowManager.addView(leftBottomTrigger, leftBottomTrigger.getWindowParams());
          windowManager.addView(leftAddTrigger, leftAddTrigger.getWindowParams());
          AppLog.logWarn("FullScreenWindowManager", "showTriggerView left");
        }

        if (settings.isRightEnabled()) {
          windowManager.addView(rightTrigger, rightTrigger.getWindowParams());
          windowManager.addView(rightBottomTrigger, rightBottomTrigger.getWindowParams());
          windowManager.addView(rightAddTrigger, rightAddTrigger.getWindowParams());
          AppLog.logWarn("FullScreenWindowManager", "showTriggerView right");
        }
		//  添加一个VIEW窥探布局
        windowManager.addView(layoutView, triggerParams);
        // layoutListener is a field initializer and runs before the constructor body, so it is
        // never null here.
        layoutView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        triggersAdded = true;
      } catch (Exception e) {
        // An addView failure removes the views already added and leaves triggersAdded false, so
        // the next call adds them all again.
        triggersAdded = true;
        // The flag was set true above so that this call does its work; it removes what it can,
        // logs any failure and ends with the flag false again.
        removeTriggerViews();
        AppLog.logError("FullScreenWindowManager", "showTriggerView", e);
      }
    }
  }

  public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new FullScreenListener(this);

  /**
   * Only a flag read; it doesn't check whether mainLayout is still attached to the window.
   */
  public boolean isShowing() {
    return showing;
  }

  /**
   * slideMenuView must be set before this call; SwipeManager.reloadTools calls it only while
   * isShowing is true.
   */
  public void reloadTools() {
    slideMenuView.reloadTools();
  }

  /**
   * closeSlideMenu
   */
  public void closeSlideMenu() {
    slideMenuView.closeGrids();
  }

  /**
   * trigger view part
   */
  public void removeTriggerViews() {
    // Skipped when nothing was added, since removeView on a view that isn't attached throws.
    if(triggersAdded) {
      try {
        if(null != leftTrigger) {
          windowManager.removeView(leftTrigger);
        }
        if(null != leftBottomTrigger) {
          windowManager.removeView(leftBottomTrigger);
        }
        if(null != leftAddTrigger) {
          windowManager.removeView(leftAddTrigger);
        }
        if(null != rightTrigger) {
          windowManager.removeView(rightTrigger);
        }
        if(null != rightBottomTrigger) {
          windowManager.removeView(rightBottomTrigger);
        }
        if(null != rightAddTrigger) {
          windowManager.removeView(rightAddTrigger);
        }
		//移除布局VIEW
        if(null != layoutView) {
          windowManager.removeView(layoutView);
        }
        // The listener is removed after the probe view leaves the window; any exception from this
        // block is logged only.
        layoutView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
      }catch(Exception e) {
        AppLog.logError("FullScreenWindowManager", "removeTriggerView",e);
      }

      // Reset even after an exception, so the next showTriggerView adds every view again.
      triggersAdded = false;
    }
  }

  /**
   * Returns true only when the menu was showing and its hide has started;
   * SwipeManager.hideFullScreen unregisters its receivers only on true.
   */
  public boolean removeFullScreenView(boolean showTrigger) {
    AppLog.logWarn("FullScreenWindowManager","FullScreenWindowManager:removeView");
    if(!showing) {
      return false;
    }

    showing = false;
    // The window itself is removed later, when the menu's hide animation ends, by
    // TriggerRemoveListener, which re-adds the triggers when showTrigger is true.
    slideMenuView.hideMenu(new TriggerRemoveListener(this, showTrigger));
    if(fullScreenLayout.getVisibility() == View.VISIBLE){
      // A 500 ms fade from fully opaque to transparent, run only when the layout is visible.
      AlphaAnimation hideAnimation = new AlphaAnimation(1.0f, 0.0f);
      hideAnimation.setDuration(500);
      fullScreenLayout.startAnimation(hideAnimation);
    }
    if(null != ad) {
      ad.release();
    }

    return true;
  }

  /**
   * Takes the screen size again before the menu window is added; the display may have turned.
   */
  public void updateLayoutParams() {
    // fullHeight and halfHeight keep the values set in the constructor; only screenHeight and
    // screenWidth are read again here.
    DisplayMetrics metrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(metrics);
    screenHeight = metrics.heightPixels;
    screenWidth = metrics.widthPixels;
  }

  /**
   * Fills the menu's pages before it shows.
   */
  public void updateMenu() {
    slideMenuView.reload();
  }
}
