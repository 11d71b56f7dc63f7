/*
 * Hosts three curved grids (recent, favorite, tools) in a quarter-circle menu anchored at the
 * bottom-left or bottom-right corner, and turns a circular drag around that corner into rotation
 * of all three grids. onInterceptTouchEvent screens touches first. onTouchEvent then converts
 * positions to corner angles with angleFrom, rotates every grid by the change, and on release
 * hands a snap target to animateTo. The grids, adapters and sources arrays share indices 0 to 2,
 * but setSide reorders only grids and then has layoutItems re-pivot them. Touch, sizing and attach
 * paths all dereference the child views that onFinishInflate looks up, so it has to run first.
 */
package com.elvodex.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import swipe.ads.core.AdHelper;
import android.animation.ValueAnimator;
import exquisite.artfully.Dimens;
import exquisite.artfully.LayoutIds;
import exquisite.artfully.SwipeManager;
import exquisite.artfully.ViewIds;
import exquisite.artfully.a.AppLog;
import exquisite.artfully.c.FavoriteItemRemover;
import exquisite.artfully.c.ItemClickListener;
import exquisite.artfully.c.ItemLongClickListener;
import exquisite.artfully.c.ItemRemovableChecker;
import exquisite.artfully.c.MenuRef;
import exquisite.artfully.c.MenuTransitionListener;
import exquisite.artfully.c.ModeUpdater;
import exquisite.artfully.c.RingAlphaUpdater;
import exquisite.artfully.c.ScaleAnimListener;
import exquisite.artfully.c.Side;
import exquisite.artfully.c.TriggerShowRunnable;
import exquisite.artfully.eight.SwipeUtils;
import exquisite.artfully.just.FanMenuAdapter;
import swipe.lib.data.FavoriteSource;
import swipe.lib.data.RecentSource;
import swipe.lib.data.Source;
import swipe.lib.data.ToolsSource;
import swipe.app.data.item.AdItem;
import swipe.lib.data.item.DialogItem;
import swipe.lib.util.Initializer;
import swipe.lib.util.SwipeState;
import swipe.lib.view.CloseDialogsReceiver;
import swipe.lib.view.CurveGridView;
import swipe.lib.view.FavoriteEditModeListener;
import swipe.lib.view.RotateUpdateListener;

import java.util.List;

@SuppressLint("NewApi")
public class SlideMenuView extends FrameLayout
{
	public Context context;

	public SlideInstructView instructView;
	public View closeLayout;

	public CurveGridView recentGrid;
	public CurveGridView favoriteGrid;
	public CurveGridView toolsGrid;

	public Source recentSource;
	public Source favoriteSource;
	public Source toolsSource;

	public CurveGridView currentView;

	/**
	 * initialIndex and currentIndex both start as the favorite grid's index 1; currentIndex is
	 * what onTouchEvent passes to the instruct view's scale updates.
	 */
	public int initialIndex;
	public int currentIndex;

	// the close button position
	public int closeLeft;
	public int closeTop;

	public int viewWidth;
	public int viewHeight;

	/**
	 * Indices 0 to 2 run along the fan; angleAdjust, directionTo and nextIndex treat them as a
	 * ring, so index 0's backward neighbour is 2.
	 */
	public CurveGridView[] grids = new CurveGridView[3];
	public FanMenuAdapter[] adapters = new FanMenuAdapter[3];
	public Source[] sources = new Source[3];

	public DrawFilter drawFilter;

	public int slideMenuHeight;
	public int ringWidth;
	/**
	 * Radii of the two circles drawn in dispatchDraw, computed in onSizeChanged from
	 * slideMenuHeight, ringWidth and strokeWidth.
	 */
	public int innerRadius;
	public int outerRadius;
	public int strokeWidth;

	public Paint ringPaint;

	// 10 and 11: rotate to a neighbouring grid, 12: back to the current one
	public int direction = 12;
	public float touchX;
	public float touchY;
	public float downX;
	public float downY;
	/**
	 * anchorAngle is the corner angle where the drag started and lastAngle the one from the
	 * previous move; both are reset to 0 on release, and a 0 in lastAngle makes the next move
	 * re-seed them.
	 */
	public float anchorAngle;
	public float lastAngle;
	public long animDuration;
	public Side side = Side.LEFT;

	/**
	 * While set, move events still rotate the grids but stop updating the instruct view's scales.
	 */
	public boolean busy;
	public int targetIndex;
	public boolean dragFinished;
	public boolean removeMode;
	/**
	 * When set, onTouchEvent returns false at once, so the menu cannot be dragged.
	 */
	public boolean locked = false;
	public boolean gridShown;

	/**
	 * touchSlop is the vertical travel (5dp) after which onInterceptTouchEvent may take the
	 * gesture; downTouchY is where that travel is measured from.
	 */
	public int touchSlop;
	public int downTouchY;

	public boolean ready = true;

	public int screenWidth;
	public int screenHeight;

	/**
	 * Minimum travel on each axis (5dp) for a small release gesture to dismiss the menu.
	 */
	public int swipeThreshold;
	public AdHelper adHelper;
	public AdItem tipController;
	public DialogItem addItem;

	public SlideMenuView(Context context)
	{
		super(context);
		init(context);
	}

	public SlideMenuView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	/**
	 * Multiplier on both ring radii in dispatchDraw; reset to 1 on every attach.
	 */
	public float scale = 1;

	public static boolean isLocked(SlideMenuView view)
	{
		return view.locked;
	}

	@Override
	public void dispatchDraw(Canvas canvas)
	{
		// The filter applies antialiasing and bitmap filtering to everything drawn on this canvas,
		// including the children drawn by super.
		canvas.setDrawFilter(drawFilter);
		// Both rings are centred on the bottom corner of the menu's side and drawn before
		// super.dispatchDraw, so they sit beneath the grids.
		switch (side)
		{
			case LEFT :
				canvas.drawCircle(0, viewHeight, outerRadius * scale, ringPaint);
				canvas.drawCircle(0, viewHeight, innerRadius * scale, ringPaint);
				break;
			case RIGHT :
				canvas.drawCircle(viewWidth, viewHeight, outerRadius * scale,
						ringPaint);
				canvas.drawCircle(viewWidth, viewHeight, innerRadius * scale,
						ringPaint);
				break;
			default :
				break;
		}
		super.dispatchDraw(canvas);
	}

	public final void init(Context context)
	{
		this.context = context;
		Initializer.ensureInit();
		FrameLayout.inflate(context, LayoutIds.slide_menu_view_layout, this);
		touchSlop = SwipeUtils.dpToPx(context, 5);
		screenWidth = SwipeUtils.getScreenWidth(context);
		screenHeight = SwipeUtils.getScreenHeight(context);
		swipeThreshold = SwipeUtils.dpToPx(context, 5);

		slideMenuHeight = getResources().getDimensionPixelSize(
				Dimens.duswipe_slide_menu_view_height);

		addItem = new DialogItem(context);
		drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
				| Paint.FILTER_BITMAP_FLAG);

		ringWidth = getResources().getDimensionPixelSize(
				Dimens.duswipe_drag_curve_ring_width);
		strokeWidth = SwipeUtils.dpToPx(context, 2);

		ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(strokeWidth);
		ringPaint.setColor(0xFF36404B);
		// Alpha is set after setColor because setColor also takes alpha from the colour's top
		// byte; the rings therefore start fully transparent.
		ringPaint.setAlpha(0x00);
	}

	public void closeGrids()
	{
		// Each grid is checked independently, so several grids in drag mode can be closed by one
		// call.
		if (recentGrid.isInDragMode())
		{
			recentGrid.exitEditMode();
		}
		if (favoriteGrid.isInDragMode())
		{
			favoriteGrid.exitEditMode();
		}
		if (toolsGrid.isInDragMode())
		{
			toolsGrid.exitEditMode();
		}
	}

	public boolean isCurrentInDragMode()
	{
		return currentView.isInDragMode();
	}

	@Override
	@SuppressLint("NewApi")
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			// Only the first, uncancelled back-key press acts: it leaves drag mode if the current
			// grid is in it, and otherwise hides the full-screen menu; repeats and the key-up go
			// to super.
			if (event.getAction() == KeyEvent.ACTION_DOWN &&
					event.getRepeatCount() == 0 && !event.isCanceled())
			{
				if (isCurrentInDragMode())
				{
					closeGrids();
				}
				else
				{
					SwipeManager.getInstance()
							.hideFullScreen(true);
				}
				return true;
			}
			return super.dispatchKeyEvent(event);
		}
		else
		{
			return super.dispatchKeyEvent(event);
		}
	}

	@Override
	public void onFinishInflate()
	{
		super.onFinishInflate();
		AppLog
				.logWarn("SlideMenuView", "### initViews");
		instructView = (SlideInstructView) findViewById(ViewIds.slide_instruct_view);
		instructView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		closeLayout = instructView
				.findViewById(ViewIds.instruct_close_layout);

		recentGrid = (CurveGridView) findViewById(ViewIds.recent_curve_grid_view);
		favoriteGrid = (CurveGridView) findViewById(ViewIds.favorite_curve_grid_view);
		toolsGrid = (CurveGridView) findViewById(ViewIds.tools_curve_grid_view);

		recentGrid.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		favoriteGrid.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		toolsGrid.setLayerType(View.LAYER_TYPE_HARDWARE, null);

		toolsSource = new ToolsSource();
		favoriteSource = new FavoriteSource();
		recentSource = new RecentSource();

		// Recent sits at 0, favorite at 1 and tools at 2, matching the LEFT order in setSide.
		grids[0] = recentGrid;
		grids[1] = favoriteGrid;
		grids[2] = toolsGrid;

		sources[0] = recentSource;
		sources[1] = favoriteSource;
		sources[2] = toolsSource;

		// The favorite grid in the middle starts current; angleAdjust with direction 12 then puts
		// it at 0 degrees and its neighbours at -90 and +90.
		setCurrentDragView(grids[1]);

		currentIndex = indexOf(currentView);
		initialIndex = currentIndex;
		instructView.highlight(initialIndex);
		angleAdjust(currentView, 0, 12);

		for (int i = 0; i < grids.length; i++)
		{
			CurveGridView gridView = grids[i];
			gridView.setPivotX(0);
			// viewHeight is still 0 unless a size is already known; layoutItems, run from
			// onSizeChanged, sets both pivots again.
			gridView.setPivotY(viewHeight);
			// Each grid is bound once to the adapter and click index at the same position, so the
			// binding stays with that grid after setSide reorders grids.
			adapters[i] = new FanMenuAdapter(context);
			grids[i].setAdapter(adapters[i]);
			grids[i].setOnItemClickListener(new ItemClickListener(this, i));
		}

		instructView.setMenuHost(new MenuRef(this));

		// Only the favorite grid supports deleting, long-clicking, reordering and edit mode.
		adapters[1].deleteListener = new FavoriteItemRemover(this);
		favoriteGrid
				.setOnItemLongClickListener(new ItemLongClickListener(this));
		favoriteGrid
				.setReorderListener(new ModeUpdater(this));
		favoriteGrid.setDragGuard(new ItemRemovableChecker(this));
		favoriteGrid
				.setEditModeListener(new FavoriteEditModeListener(this));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		int y = (int) ev.getY();
		switch (ev.getAction())
		{
			// ACTION_DOWN passes through here before any child sees it, so the down position is
			// recorded for onTouchEvent even when a child takes the down event.
			case MotionEvent.ACTION_DOWN :
				downTouchY = y;
				downX = ev.getX();
				downY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE :
				// Once vertical travel reaches touchSlop, the gesture is taken from the children
				// unless the current grid is dragging an item; a drag in another grid does not
				// prevent it, and horizontal travel alone never triggers it.
				if (Math.abs(y - downTouchY) >= touchSlop)
				{
					boolean noneDragging = !recentGrid.isItemDragging()
							&& !favoriteGrid.isItemDragging()
							&& !toolsGrid.isItemDragging();
					if (noneDragging)
					{
						return true;
					}
					if (!currentView.isItemDragging())
					{
						return true;
					}
				}
				break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (locked)
		{
			return false;
		}

		// If layoutItems has not filled in the close area yet, it is measured here from the close
		// layout's current position.
		if (closeLeft == 0 || closeTop == 0)
		{
			switch (side)
			{
				case LEFT :
					closeLeft = closeLayout.getMeasuredWidth();
					closeTop = closeLayout.getTop() + instructView.getTop();
					break;
				case RIGHT :
					closeLeft = viewWidth - closeLayout.getMeasuredWidth();
					closeTop = closeLayout.getTop() + instructView.getTop();
					break;
			}
		}
		// prevent event below the close layout
		switch (side)
		{
			case LEFT :
				// The check uses where the gesture went down, not the current point: for LEFT it
				// blocks left of closeLeft and below closeTop, for RIGHT right of closeLeft.
				if (downX < closeLeft && downY > closeTop)
				{
					return false;
				}
				break;
			case RIGHT :
				if (downX > closeLeft && downY > closeTop)
				{
					return false;
				}
				break;
		}

		touchX = event.getX();
		touchY = event.getY();

		switch (event.getAction())
		{

			case MotionEvent.ACTION_DOWN :
				// The down angle becomes both the anchor for the total swipe and the base for
				// per-move deltas.
				lastAngle = angleFrom(context, touchX, touchY);
				anchorAngle = lastAngle;
				instructView.updateScales(currentIndex, 0);
				break;

			case MotionEvent.ACTION_MOVE :
				float nextAngle = angleFrom(context, touchX, touchY);

				// lastAngle is 0 after a release, or when no down reached this method because the
				// gesture was intercepted mid-move, so the first move seeds both angles and
				// rotates by 0.
				if (lastAngle == 0)
				{
					lastAngle = nextAngle;
					anchorAngle = nextAngle;
				}

				float relativeAngle = nextAngle - lastAngle;

				// Every grid turns by the same delta, so the three keep their relative spacing
				// while following the finger around the corner.
				for (int i = 0; i < grids.length; i++)
				{
					CurveGridView view = grids[i];

					float oldAngle = view.getRotation();
					float next = oldAngle + relativeAngle;
					view.setRotation(next);
				}
				lastAngle = nextAngle;
				if (!locked && !busy)
				{
					instructView.updateScales(currentIndex, nextAngle
							- anchorAngle);
				}
				break;
			case MotionEvent.ACTION_CANCEL :
			case MotionEvent.ACTION_UP :
				float end = angleFrom(context, touchX, touchY);
				float diff = end - anchorAngle;
				float targetAngle;

				// Releases within 4 degrees of the anchor snap back to 0; beyond that the fan
				// completes a quarter turn toward the swipe. Duration is 200 ms per 90 degrees of
				// remaining travel: a 3-degree release returns in 6 ms, and a 45-degree one
				// finishes its turn in 100 ms.
				if (Math.abs(diff) <= 4)
				{
					targetAngle = 0;
					switch (side)
					{
						case LEFT :
							// a short swipe down and away from the corner dismisses the menu
							if ((downX - touchX) > swipeThreshold
									&& touchY - downY > swipeThreshold)
							{
								SwipeManager.getInstance()
										.hideFullScreen(true);
							}
							break;
						case RIGHT :
							if ((touchX - downX) > swipeThreshold
									&& touchY - downY > swipeThreshold)
							{
								SwipeManager.getInstance()
										.hideFullScreen(true);
							}
							break;
					}

					direction = 12;
					animDuration = (long) (Math.abs(diff) * 1 / 90f * 200);
				}
				else if (diff > 4)
				{
					targetAngle = 90;
					direction = 10;
					animDuration = (long) ((90 - Math.abs(diff)) * 1 / 90f * 200);
				}
				else
				{
					targetAngle = -90;
					direction = 11;
					animDuration = (long) ((90 - Math.abs(diff)) * 1 / 90f * 200);
				}

				// Dragging past 90 degrees makes the remaining travel negative (a 120-degree
				// release gives -66), so a fixed 100 ms is used instead.
				if (animDuration < 0)
				{
					animDuration = 100;
				}

				animateTo(diff, targetAngle, direction, animDuration);

				// Clearing the touch state makes the next gesture re-seed its angles instead of
				// continuing from this one.
				lastAngle = 0;
				anchorAngle = 0;
				downX = 0;
				downY = 0;
				touchX = 0;
				touchY = 0;
				break;
		}
		return true;
	}

	public final void animateTo(final float from, final float to,
			final int direction, final long duration)
	{
		// Runs from the released offset to the snap target (0, 90 or -90) on a decelerating curve,
		// giving each value and the direction to the update listener and the animator's start and
		// end events to the transition listener.
		ValueAnimator animator = ValueAnimator.ofFloat(from, to);
		animator.setDuration(duration);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.addUpdateListener(new RotateUpdateListener(this,	direction));
		animator.addListener(new MenuTransitionListener(this));
		animator.start();
	}

	@SuppressLint("NewApi")
	public void hideMenu(Animation.AnimationListener listener)
	{
		currentView.onHide();

		ScaleAnimation scaleAnim;
		AlphaAnimation fadeAnim;
		scaleAnim = null;
		fadeAnim = null;
		// The instruct view shrinks toward its bottom corner on the menu's side (pivot x 0 for
		// LEFT, 1 for RIGHT, y 1) after a 150 ms delay, while its fade runs for 350 ms from the
		// start.
		if (Side.LEFT == side)
		{
			scaleAnim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
		}
		else if (Side.RIGHT == side)
		{
			scaleAnim = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 1);
		}
		scaleAnim.setDuration(350);
		scaleAnim.setStartOffset(150);
		fadeAnim = new AlphaAnimation(1,0);
		fadeAnim.setDuration(350);
		AnimationSet set = new AnimationSet(true);
		set.setInterpolator(new AnticipateOvershootInterpolator(1.1f));
		// The caller's listener is attached to the fade alone, not to the set or the scale.
		fadeAnim.setAnimationListener(listener);
		set.addAnimation(scaleAnim);
		set.addAnimation(fadeAnim);
		instructView.startAnimation(set);

		ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
		animator.setInterpolator(new AnticipateOvershootInterpolator(0.1f));
		animator.setDuration(350L);
		animator.addUpdateListener(new ScaleAnimListener(this));
		animator.start();
	}

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		scale = 1;
		ValueAnimator animator = ValueAnimator.ofFloat(0, 1);

		animator.setInterpolator(new AnticipateOvershootInterpolator(0.1f));
		animator.setDuration(500L);
		animator.addUpdateListener(new RingAlphaUpdater(this));
		animator.start();

		currentView.onShow();

		// The system broadcasts ACTION_CLOSE_SYSTEM_DIALOGS when its dialogs should close, for
		// example on the home key; each attach registers again, matched by the unregister in
		// onDetachedFromWindow.
		context.registerReceiver(closeReceiver, new IntentFilter(
				Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}

	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();

		// A dialog still open from the add tile is dismissed so it is not left showing once the
		// menu's window is gone.
		if (addItem != null)
		{
			Dialog dialog = addItem.dialog;
			if (dialog != null && dialog.isShowing())
			{
				addItem.dialog.dismiss();
			}
		}
		context.unregisterReceiver(closeReceiver);
	}

	/**
	 * Created by a field initializer, so it exists before the constructor body and before the
	 * first attach registers it.
	 */
	public BroadcastReceiver closeReceiver = new CloseDialogsReceiver(this);

	public void reload()
	{
		AppLog
				.logWarn("SlideMenuView", "reload");


		adHelper = new AdHelper();

		for (CurveGridView grid : grids)
		{
			grid.reset();
			grid.exitEditMode();
		}

		// setSide does not reorder sources or adapters, so here index 0 is recent, 1 favorite and
		// 2 tools.
		for (int i = 0;i<sources.length;i++)
		{
			Source source = sources[i];
			List data = source.getItems();
			switch (i)
			{
				case 1 :
					// The add tile is appended to the favorites list when it holds fewer than 9
					// items: 8 favorites become 9 entries, while 9 favorites get no tile.
					if (data.size() < 9)
					{
						data.add(addItem);
					}
					break;
				case 0 :
					adHelper.prepare();
					adHelper.load();
					AppLog
							.logWarn("SlideMenuView", "### no ad");
					break;
				default :
					break;
			}
			adapters[i].setItems(data);
		}
	}

	public void reloadTools()
	{
		AppLog
				.logWarn("SlideMenuView", "reload tools");

		toolsGrid.reset();
		toolsGrid.exitEditMode();
		// sources[2] and adapters[2] are the tools pair on either side, since setSide reorders
		// only grids.
		List data = sources[2].getItems();
		adapters[2].setItems(data);
	}

	public final void setCurrentDragView(CurveGridView view)
	{
		AppLog
				.logWarn("SlideMenuView", "########## setCurrentDragView");
		// The previous grid's current flag is cleared first, so only the newest grid passed here
		// stays marked.
		if (currentView != null)
		{
			currentView.setCurrent(false);
		}

		this.currentView = view;
		this.currentView.setCurrent(true);

		updateTip();
	}

	public void updateTip()
	{
		// The tip follows the grid at index 0 for LEFT or 2 for RIGHT, which by setSide's orders
		// is the recent grid either way. It is shown only when it exists and has not been shown
		// yet.
		boolean adTip = indexOf(currentView) == 0;
		switch (side)
		{
			case RIGHT :
				adTip = indexOf(currentView) == 2;
				break;
			default :
				break;
		}
		if (adTip)
		{
			if (tipController != null && !tipController.shown)
			{
				tipController.show();
			}
		}
	}

	public final float angleFrom(Context context, float x, float y)
	{
		if (screenHeight == 0 || screenWidth == 0)
		{
			this.screenWidth = SwipeUtils.getScreenWidth(context);
			this.screenHeight = SwipeUtils.getScreenHeight(context);
		}

		float radian = 0;

		// Angle of the touch around the bottom corner, in screen coordinates, from 0 to 90
		// degrees. For LEFT it is measured from the vertical above the corner: on a
		// 1920-pixel-high screen, (500, 1420) gives atan(500 / 500) = 45. For RIGHT it is measured
		// from the bottom edge, so on both sides the angle grows as the finger moves clockwise.
		switch (side)
		{
			case LEFT :
				radian = x / (screenHeight - y);
				break;
			case RIGHT :
				radian = (screenHeight - y) / (screenWidth - x);
				break;
			default :
				break;
		}

		float degree = (float) (Math.toDegrees(Math.atan(radian)));

		// Zero, negative or NaN results, such as a LEFT touch at x 0, return the last positive
		// angle instead.
		if (degree > 0)
		{
			lastValidAngle = degree;
			return degree;
		}
		else
		{
			return lastValidAngle;
		}
	}

	/**
	 * Last positive result of angleFrom; 0 until the first one.
	 */
	public float lastValidAngle;

	public final void layoutItems()
	{
		for (int i = 0; i < grids.length; i++)
		{
			CurveGridView grid = grids[i];
			// Each grid rotates about the bottom corner of the menu's side, and the close area is
			// recomputed for that side.
			grid.setPivotY(viewHeight);

			switch (side)
			{
				case LEFT :
					grid.setPivotX(0);
					closeLeft = closeLayout.getMeasuredWidth();
					closeTop = closeLayout.getTop() + instructView.getTop();
					break;
				case RIGHT :
					grid.setPivotX(viewWidth);
					closeLeft = viewWidth - closeLayout.getMeasuredWidth();
					closeTop = closeLayout.getTop() + instructView.getTop();
					break;
			}
		}

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) instructView
				.getLayoutParams();

		switch (side)
		{
			case LEFT :
				// addRule with 0 removes the opposite alignment, so switching sides never leaves
				// the instruct view pinned to both edges.
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
				break;
			case RIGHT :
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
				break;
			default :
				break;
		}
		instructView.setLayoutParams(params);
		instructView.setSide(side);

		for (int i = 0; i < grids.length; i++)
		{
			grids[i].setSide(side);
		}

		// Rotations are rebuilt around the current grid using the new grids order, restoring the
		// 0, -90 and +90 fan.
		angleAdjust(currentView, 0, 12);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		this.viewWidth = w;
		this.viewHeight = h;

		layoutItems();

		// Both circles lie in the band from slideMenuHeight - 2 * ringWidth out to
		// slideMenuHeight, each moved in by half the stroke so its stroke stays inside. With a
		// height of 600, a ring width of 100 and a stroke of 4, outerRadius is 402 and innerRadius
		// 598.
		int top = slideMenuHeight - ringWidth * 2;
		outerRadius = top + strokeWidth / 2;
		innerRadius = slideMenuHeight - strokeWidth / 2;
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus)
	{
		super.onWindowFocusChanged(hasWindowFocus);

		// On focus loss with no popup showing, TriggerShowRunnable is queued to run on the UI
		// thread after this event.
		if (!hasWindowFocus)
		{
			if (!SwipeState.isPopupShowing())
			{
				post(new TriggerShowRunnable(this));
			}
		}
	}

	public void setSide(Side side)
	{
		this.side = side;
		switch (side)
		{
			case LEFT :
				grids[0] = recentGrid;
				grids[1] = favoriteGrid;
				grids[2] = toolsGrid;
				break;
			// RIGHT mirrors the fan by swapping the ends of grids while favorite stays in the
			// middle; layoutItems then re-pivots and re-aligns everything.
			case RIGHT :
				grids[0] = toolsGrid;
				grids[1] = favoriteGrid;
				grids[2] = recentGrid;
				break;
			default :
				break;
		}

		layoutItems();
	}

	public final int indexOf(CurveGridView view)
	{
		if (view == grids[0])
		{
			return 0;
		}
		else if (view == grids[1])
		{
			return 1;
		}
		else if (view == grids[2])
		{
			return 2;
		}

		// A view not in grids, including null, counts as index 0.
		return 0;
	}

	public final int directionTo(int index, int next)
	{
		// Returns 12 when next equals index, 10 when next is the previous index around the ring,
		// and 11 otherwise, which with three grids is the following one. From 0, next 2 gives 10
		// and next 1 gives 11.
		int forward = index - 1 >= 0 ? index - 1 : grids.length - 1;
		int direction = 12;
		if (index != next)
		{
			if (forward == next)
			{
				direction = 10;
			}
			else
			{
				direction = 11;
			}
		}
		return direction;
	}

	public final int nextIndex(int target, int direction)
	{
		// 11 steps forward, wrapping 2 to 0, and 10 steps back, wrapping 0 to 2; any other
		// direction returns target unchanged.
		switch (direction)
		{
			case 11 :
				int back = target + 1;
				target = (back) > grids.length - 1 ? 0 : back;
				break;
			case 10 :
				int forward = target - 1;
				target = forward < 0 ? grids.length - 1 : forward;
				break;
		}
		return target;
	}

	public final void angleAdjust(CurveGridView view, float base, int direction)
	{
		if (view == null)
		{
			return;
		}

		view.setRotation(base);

		int index = indexOf(view);
		// Direction 10 sets only the previous grid to base - 90, 11 only the next grid to base +
		// 90, and 12 both. For grids[1] with base 0 and direction 12, grids[0] goes to -90 and
		// grids[2] to +90.
		switch (direction)
		{
			case 10 :
				index--;
				index = index < 0 ? grids.length - 1 : index;
				base -= 90;
				grids[index].setRotation(base);
				break;
			case 11 :
				index++;
				index = index > grids.length - 1 ? 0 : index;
				base += 90;
				grids[index].setRotation(base);
				break;
			case 12 :
				int forward = index - 1 < 0 ? grids.length - 1 : index - 1;
				int backward = index + 1 > grids.length - 1 ? 0 : index + 1;

				grids[forward].setRotation(base - 90);
				grids[backward].setRotation(base + 90);
				break;
		}
	}


	/**
	 * The enter animation runs in onAttachedToWindow, when the window is added.
	 */
	public void startEnterAnimation()
	{
	}

}
