/*
 * Edge touch view that turns a swipe starting on its trigger side into opening the slide menu.
 * onTouchEvent records the down point and feeds every event to a VelocityTracker. The first MOVE
 * that passes the side's speed-and-direction test, or else the UP, calls showMenu once per
 * gesture. showMenu works on the TriggerWindow that getInstance returns: it rebuilds the overlay
 * when it is missing or the locale changed, attaches the ad column, adds the layout to the window
 * manager, starts the enter animation and wires click listeners onto the three grids.
 */
package exquisite.artfully;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.FrameLayout;

import boost.tip.more.WApplication.SwipeSupport.AdColumnHost;
import exquisite.artfully.c.ItemClickListener;
import exquisite.artfully.c.Side;
import exquisite.artfully.c.SwipeWindowTriggerView;
import exquisite.artfully.c.TriggerSide;
import exquisite.artfully.eight.SwipeUtils;
import swipe.lib.view.CurveGridView;

import com.elvodex.ui.CleanSwipeMainLayout;
import com.elvodex.ui.FavoriteCurveGridView;
import com.elvodex.ui.RecentCurveGridView;
import com.elvodex.ui.SlideMenuView;
import com.elvodex.ui.SwipeBackupActivity;
import com.elvodex.ui.ToolsCurveGridView;


public class SwipeTriggerView extends SwipeWindowTriggerView {


    /**
     * Raw coordinates of ACTION_DOWN, with the status bar height subtracted from y so they share
     * one origin with mCurrentX and mCurrentY.
     */
    public float downX;
    public float downY;

    /**
     * Latest raw position, updated on DOWN, MOVE and UP with the same status-bar offset applied to
     * y.
     */
    public float mCurrentX;
    public float mCurrentY;

    /**
     * Minimum travel in pixels, from 8 and 6 via dpToPx, that a fast but mostly vertical move must
     * also cover in the opening direction.
     */
    public int xSlop;
    public int ySlop;

    /**
     * Obtained lazily on the first event of a gesture and recycled on UP, so it is null between
     * completed gestures.
     */
    public VelocityTracker velocityTracker;

    /**
     * Speed threshold from 250 via dpToPx; it is compared with velocities computed in pixels per
     * second.
     */
    public int velocityLimit;

    /**
     * Edge this view sits on; its TriggerSideMap index selects the MOVE test, and menuSide is
     * derived from it in the constructor.
     */
    public TriggerSide triggerSide;
    public Side menuSide;

    public SwipeTriggerView(Context context, TriggerSide side) {

        super(context, side);

        this.triggerSide = side;

        xSlop = SwipeUtils.dpToPx(context, 8);
        ySlop = SwipeUtils.dpToPx(context, 6);

        velocityLimit = SwipeUtils.dpToPx(context, 250);

        // Indexes 1 to 3 open the menu from the left and 4 to 6 from the right. Switching on the
        // Integer entry unboxes it, so every TriggerSide a view is built with needs an entry in
        // TriggerSideMap.
        menuSide = Side.LEFT;

        switch (TriggerSideMap.sideToIndex[side.ordinal()]) {
            case 1:
            case 2:
            case 3:
                menuSide = Side.LEFT;
                break;
            case 4:
            case 5:
            case 6:
                menuSide = Side.RIGHT;
                break;
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Created here rather than in the constructor because UP recycles it, so the next
        // gesture's first event gets a new tracker.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event, DOWN included, is added so the velocity reflects the whole gesture so far.
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                // Both y values use the same status-bar offset, so the direction checks on downY
                // minus mCurrentY are unaffected by it.
                downY = event.getRawY() - SwipeUtils.getStatusBarHeight(getContext());
                mCurrentX = event.getRawX();
                mCurrentY = event.getRawY() - SwipeUtils.getStatusBarHeight(getContext());
                // Set until this gesture opens the menu.
                openPending = true;
                // Consuming DOWN is what lets this view receive the MOVE and UP events that
                // follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Units of 1000 give pixels per second, the unit velocityLimit is compared in.
                velocityTracker.computeCurrentVelocity(1000);
                int xVelocity = (int) velocityTracker.getXVelocity();
                int yVelocity = (int) velocityTracker.getYVelocity();
                mCurrentX = event.getRawX();
                mCurrentY = event.getRawY() - SwipeUtils.getStatusBarHeight(getContext());

                // Each case returns true to consume the event and keep waiting, unless the move
                // qualifies; then break leaves the inner switch, and the outer break reaches the
                // open step. Left edges (1, 3) need rightward travel, right edges (4, 6) leftward
                // and bottom corners (2, 5) upward. Example on the left edge with velocityLimit
                // 500: xVelocity -600 qualifies on speed alone in either direction, while
                // xVelocity 100 with yVelocity 800 qualifies only if mCurrentX - downX exceeds
                // xSlop.
                switch (TriggerSideMap.sideToIndex[triggerSide.ordinal()]) {
                    case 1:
                    case 3:
                        if (Math.abs(xVelocity) > velocityLimit ||
                                (Math.abs(yVelocity) > velocityLimit && mCurrentX - downX > xSlop)) {
                            break;
                        }
                        return true;
                    case 2:
                        // For a bottom corner the direction test is on y: downY - mCurrentY >
                        // ySlop means the finger rose by more than ySlop pixels.
                        if (Math.abs(xVelocity) > velocityLimit ||
                                (Math.abs(yVelocity) > velocityLimit && downY - mCurrentY > ySlop)) {
                            break;
                        }
                        return true;
                    case 4:
                    case 6:
                        if (Math.abs(xVelocity) > velocityLimit ||
                                (Math.abs(yVelocity) > velocityLimit && downX - mCurrentX > xSlop)) {
                            break;
                        }
                        return true;
                    case 5:
                        if (Math.abs(xVelocity) > velocityLimit ||
                                (Math.abs(yVelocity) > velocityLimit && downY - mCurrentY > ySlop)) {
                            break;
                        }
                        return true;
                    default:
                        return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Released before the position is read; the next gesture obtains a new tracker at
                // the top of this method.
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                mCurrentX = event.getRawX();
                mCurrentY = event.getRawY() - SwipeUtils.getStatusBarHeight(getContext());
                //swipe the menu out
                break;
            // Other actions, such as CANCEL, are consumed without opening the menu. openPending
            // stays set and the tracker is kept and reused until the next DOWN or UP.
            default:
                return true;
        }

        // Reached after a qualifying MOVE or on UP, whatever the distance; the first of them
        // opens the menu, once per gesture.
        if (openPending) {
            openPending = false;
            showMenu(menuSide);
        }
        return true;
    }

    /**
     * Builds or reuses the overlay, shows it on the given side and wires its listeners, all
     * through the TriggerWindow that getInstance returns for this view's context.
     */
    public final void showMenu(Side side) {
        TriggerWindow manager = TriggerWindow.getInstance(getContext());
        // Reset first so this open starts from TriggerWindow's reset state rather than from what a
        // previous show left.
        manager.resetState();
        if (manager.localeBuffer == null) {
            manager.localeBuffer = new StringBuffer();
        }
        // The buffer is reused across calls. Clearing it and appending language, "-" and country
        // gives a tag such as en-US, which the next check compares with localeTag.
        manager.localeBuffer.delete(0, manager.localeBuffer.length());
        manager.locale = manager.context.getResources().getConfiguration().locale;
        manager.localeBuffer.append(manager.locale.getLanguage());
        manager.localeBuffer.append("-");
        manager.localeBuffer.append(manager.locale.getCountry());
        // (re)inflate the layout on first use or after the locale changed
        if (manager.swipeLayout == null
                || (manager.localeTag != null && manager.localeBuffer != null
                && !manager.localeTag.equals(manager.localeBuffer.toString()))) {
            if (manager.locale == null) {
                manager.locale = manager.context.getResources().getConfiguration().locale;
            }
            // Stored in the same language-country form as the buffer, so a later call with an
            // unchanged locale skips inflation.
            manager.localeTag = manager.locale.getLanguage() + "-" + manager.locale.getCountry();
            // Inflated with a null parent, so the root gets no layout params from a parent;
            // overlayParams supplies them when the layout is added to the window.
            manager.swipeLayout = (CleanSwipeMainLayout) LayoutInflater.from(manager.context)
                    .inflate(LayoutIds.full_screen_swipe_layout, null);
            manager.swipeLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // The back key hides the menu through HandlerCallback.
            manager.swipeLayout.setKeyBackCallback(new HandlerCallback(manager));
            manager.slideMenuView = (SlideMenuView) manager.swipeLayout.findViewById(ViewIds.slide_menu_view);
            manager.slideMenuView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            manager.menuContainer = (FrameLayout) manager.swipeLayout.findViewById(ViewIds.ad_column_view);
        }
        if (manager.adColumnSource != null) {
            // A non-null adColumnSource must be an AdColumnHost, or the cast throws. Nothing is shown
            // if attaching fails or the layout is already in a window.
            if (!((AdColumnHost) manager.adColumnSource).attachAdColumn(manager.menuContainer)
                    || manager.swipeLayout.getParent() != null) {
                return;
            }
        }
        SwipeUtils.refresh(manager.context);
        // Side, contents and layout params are all set before the layout is added, so the first
        // frame shown already matches.
        manager.slideMenuView.setSide(side);
        manager.slideMenuView.reload();
        manager.updateLayoutParams();
        // Reached with a parent only when adColumnSource is null, since otherwise the check above
        // has already returned. Detaching first keeps addView from throwing for a view that
        // already has a parent.
        if (manager.swipeLayout != null && manager.swipeLayout.getParent() != null) {
            manager.windowManager.removeView(manager.swipeLayout);
        }
        // Any exception from addView or SwipeBackupActivity.start is printed and swallowed; the
        // enter animation and listener setup below still run.
        try {
            manager.windowManager.addView(manager.swipeLayout, manager.overlayParams);
            SwipeBackupActivity.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        manager.slideMenuView.startEnterAnimation();
        manager.swipeLayout.findViewById(ViewIds.instruct_close_layout)
                .setOnClickListener(new ManagerClickListener(manager));
        // The casts require the layout to hold these grid subclasses at these ids. Each
        // ItemClickListener gets the menu view and a distinct index: 0 for recent, 1 for favorite
        // and 2 for tools.
        CurveGridView recentGrid = (RecentCurveGridView) manager.slideMenuView.findViewById(ViewIds.recent_curve_grid_view);
        CurveGridView favoriteGrid = (FavoriteCurveGridView) manager.slideMenuView.findViewById(ViewIds.favorite_curve_grid_view);
        CurveGridView toolsGrid = (ToolsCurveGridView) manager.slideMenuView.findViewById(ViewIds.tools_curve_grid_view);
        recentGrid.setOnItemClickListener(new ItemClickListener(manager.slideMenuView, 0));
        favoriteGrid.setOnItemClickListener(new ItemClickListener(manager.slideMenuView, 1));
        toolsGrid.setOnItemClickListener(new ItemClickListener(manager.slideMenuView, 2));
        // The cast requires menuContainer's parent to be a FrameLayout; the top margin is
        // reapplied on every open.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) manager.menuContainer.getLayoutParams();
        layoutParams.topMargin = manager.context.getResources()
                .getDimensionPixelOffset(Dimens.duswipe_column_ad_card_margin_top_no_search);
        manager.menuContainer.setLayoutParams(layoutParams);
        manager.menuContainer.setVisibility(View.VISIBLE);
    }

}
