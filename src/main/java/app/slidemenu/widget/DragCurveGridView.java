/*
 * Lays out up to nine adapter items on two quarter-circle rings centred on the bottom-left or
 * bottom-right corner, draws a title along an arc, and lets the user drag items to new slots or
 * into the central trash area. Ring angles come from the item count in onMeasure and setAdapter,
 * radii come from onSizeChanged, and layoutChildren places each child and records its centre in
 * pointPositions. While drag mode is on, which only startDrag sets in this class, onTouchEvent
 * draws a scaled snapshot of the touched item and, at most every 80 ms, moves the item in the
 * adapter list to the nearest recorded centre. finishTouch then animates the snapshot back onto
 * the item's view and saves the new order. The grid, its touch handler and the animation listeners
 * share the drag fields and the stateFlags bits.
 */
package app.slidemenu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import app.slidemenu.R;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import exquisite.artfully.SwipeManager;
import exquisite.artfully.adapter.IdListAdapter;
import exquisite.artfully.adapter.ItemSource;
import exquisite.artfully.a.AppLog;
import exquisite.artfully.c.DragAnimatorListener;
import exquisite.artfully.c.FavoriteItemRemover;
import exquisite.artfully.c.InvalidateListener;
import exquisite.artfully.c.ItemClickForwarder;
import exquisite.artfully.c.PaintAlphaUpdater;
import exquisite.artfully.c.PreDrawScheduler;
import exquisite.artfully.c.ReadyCheckRunnable;
import exquisite.artfully.c.RectEvaluator;
import exquisite.artfully.c.RingStateListener;
import exquisite.artfully.c.Side;
import exquisite.artfully.c.TextAlphaListener;
import exquisite.artfully.eight.SwipeUtils;
import exquisite.artfully.just.FanMenuAdapter;
import exquisite.artfully.util.ElasticInterpolator;
import exquisite.artfully.util.SwipeSharedPref;
import app.slidemenu.model.item.AppItem;
import swipe.app.data.item.MenuOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Subclasses implement onItemsChanged. Dragging casts the adapter to IdListAdapter, so reordering
 * needs an adapter of that type.
 */
@SuppressLint({ "NewApi" })
public abstract class DragCurveGridView extends GridView
{
    /**
     * 当前视图标记位，见 setCurrent
     */
    public static final int   FLAG_IS_OPEN     = 0x01;
    /** view 出场动画未执行 */
    public static final int   FLAG_ANIM_PENDING = 0x02;
    // Set once, when textPaint is created, to half of the quarter-arc length minus the title
    // width, which centres the title on the arc; for example, a radius of 200 gives an arc of
    // about 314, and a title 100 wide gives (314 - 100) / 2 = 107.
    public int 			textX 			   		= 0;							// 文字左边Margin
    // Unscaled radius of the title arc, set on the first draw to baseSize minus half of
    // textPadding.
    public int 			textY 			   		= 0;
    public int 			textMargin 			    = 0;							// 文字上边Margin
    public int 			textPadding 			= 0;							// 文字padding
    // Read from a dimension resource in initFromContext; the three radii are derived from it in
    // onSizeChanged.
    public int 			ringWidth 			   	= 0;							// 环宽度
    public int 			halfRingWidth 			= 0;							// 环宽度的一半
    public int 			halfItemHeight 		  	= 0;							// View一半的高度
    // Example from onSizeChanged with baseSize 300 and ringWidth 40: halfRingWidth 20, innerRadius
    // 300 - 3 * 20 * 0.9 = 246, outerRadius 280, hitRadius 300 - 80 = 220.
    public int 			innerRadius 			= 0;							// 内环半径
    public int 			outerRadius 			= 0;							// 外环半径
    public int 			hitRadius 				= 0;							// 在范围内，响应相关拖动操作
    public int 			baseSize 				= 0;							// 菜单视图高度
    public int 			itemHalfWidth 			= 0;							// View一半的宽度
    public int 			viewWidth				= 0;
    public int 			viewHeight 				= 0;
    // Largest left and top the snapshot may move to. Both are computed once, from the first
    // child's measured size, the first time itemHalfWidth is still 0.
    public int 			maxDragX 				= 0;
    public int 			maxDragY 				= 0;
    // Angles are in degrees and are measured from the vertical edge at the corner. computeAngles
    // sets the start angle and the step between neighbouring items for each ring.
    public int             innerAngle = 0;
    public int             outerAngle = 0;
    public int             innerStep = 0;
    public int             outerStep = 0;
    // Distance from the pressed view's left and top edges to the press point, so the snapshot
    // keeps the same spot under the finger.
    public int             grabOffset;
    public int             grabOffsetY;
    // Result of pointToPosition at ACTION_DOWN, which is -1 when no item is under the finger.
    public int             touchedPosition;
    // Holds FLAG_IS_OPEN and FLAG_ANIM_PENDING.
    public int             stateFlags;

    // Multiplies the title radius and its offsets in dispatchDraw; onAttachedToWindow resets it to
    // 1.
    public float scale = 1.0F;
    // Edit mode, in which presses can turn into drags; startDrag sets it and endDrag clears it.
    public boolean inDragMode;
    // Decides whether onResetHook runs in endDrag (when true) or in resetAll (when false or out of
    // drag mode).
    public boolean wobbleInEditMode = true;
    // Set by animateReorder and cleared by finishTouch after the order is saved.
    public boolean orderChanged;
    // Either flag set disables the grid through updateEnabled.
    public boolean locked;
    public boolean frozen;
    public boolean editModeEnabled = true;
    // True while a snapshot follows the finger. It stays false until the first move in drag mode
    // captures one.
    public boolean dragActive;
    // Set on each press so the snapshot is captured at most once per gesture, on the first
    // qualifying move.
    public boolean pendingDrag;

    // The view that currently shows the dragged item id, looked up again on each throttled move;
    // deleteDropTarget deletes its position.
    public View dropTarget;
    public RectF leftArcRect;
    public RectF rightArcRect;
    // dragBounds moves with the finger while grabBounds keeps the rectangle where the snapshot was
    // taken.
    public Rect dragBounds;
    public Rect grabBounds;
    public Path textPath;
    public Context context;
    // Bound to the main looper, so posted runnables run on the UI thread.
    public Handler handler;
    // The scaled bitmap of the dragged item; while non-null, dispatchDraw paints it over the
    // children.
    public BitmapDrawable dragDrawable;
    // The child dimmed to 0.7 alpha at ACTION_DOWN; it is restored on the first drag move, on up
    // or on cancel.
    public View pressedView;

    // Ids of the visible items other than the dragged one, rebuilt by prepareMoves and emptied by
    // resetAll.
    public List movedIds;
    // Keys are child indices from layoutChildren, while drag code looks them up by adapter
    // position, so the two agree only when the first visible position is 0.
    public Map pointPositions;
    public DragGuard dragGuard;
    public DragCallback dragListener;
    // Registered with the superclass in place of the caller's listener, which is kept in
    // itemClickListener.
    public AdapterView.OnItemClickListener clickRedirect;
    public AdapterView.OnItemClickListener itemClickListener;
    /** 指定左右侧边 */
    public Side side = Side.LEFT;

    /** 当前视图上的标题 */
    public String title;
    public Paint textPaint;
    public ListAdapter itemAdapter;

    // -1 until the first press; after each reorder they are moved to the current finger position.
    public int downX = -1;
    public int downY = -1;
    public int moveY = -1;
    public int moveX = -1;
    public long activeItemId = -1;
    public long lastMoveTime;
    // -1 when no pointer is tracked; move handling is skipped in that state.
    public int activePointerId = -1;

    public final void reserved()
    {
        // intentionally empty
    }

    // The handler and click forwarder must exist before initFromContext; this constructor leaves
    // title null, so no title is drawn unless it is set.
    public DragCurveGridView(Context context) {
        super(context);
        clickRedirect = new ItemClickForwarder(this);
        handler = new Handler(Looper.getMainLooper());
        initFromContext(context);
    }
    public DragCurveGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        clickRedirect = new ItemClickForwarder(this);
        handler = new Handler(Looper.getMainLooper());
        // The typed array is recycled right after the title is read, as the framework requires.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.DragCurveGridView);
        title = a.getString(R.styleable.DragCurveGridView_dragview_title);
        a.recycle();
        initFromContext(context);
    }

    public abstract void onItemsChanged();

    /**
     * Enables the grid unless it is locked or frozen.
     */
    public static void updateEnabled(DragCurveGridView view)
    {
        view.setEnabled(!view.locked && !view.frozen);
    }

    public static void animateReorder(DragCurveGridView view, int oldPosition, int newPosition)
    {
        view.animateReorder(oldPosition, newPosition);
    }

    /**
     * Clears the dragged snapshot and reports the current drop target as deleted.
     */
    public void deleteDropTarget()
    {
        // Does nothing without a drop target. Only a FanMenuAdapter with a delete listener is
        // told about the deleted position.
        View target = dropTarget;
        if (target == null)
            return;
        // The snapshot is dropped before the adapter is told, so it stops being painted even when
        // no delete listener is set.
        dragDrawable = null;
        int position = getPositionForView(target);
        ListAdapter adapter = itemAdapter;
        if (adapter instanceof FanMenuAdapter)
        {
            FavoriteItemRemover deleteListener = ((FanMenuAdapter) adapter).deleteListener;
            if (deleteListener != null)
                deleteListener.remove(position);
        }
    }

    /**
     * Indicates whether or not the grid is in drag mode.
     */
    public boolean isInDragMode()
    {
        return inDragMode;
    }

    /**
     * Indicates whether or not a cell is being dragged at this moment.
     */
    public boolean isDragActive()
    {
        return dragActive;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int x = (int)event.getX();
        int y = (int)event.getY();
        // True when the touch lies within hitRadius of the anchoring corner; for example, with
        // hitRadius 220 a touch 100 px right of and 100 px above the bottom-left corner is 141 px
        // away and counts.
        boolean inCentreArea = isWithinRadius(x, y, hitRadius);
        // 中心区域的触摸只在拖动模式下处理
        if (inCentreArea && !inDragMode)
            return false;
        // Masking strips the pointer index bits so that multi-touch events match the plain action
        // constants.
        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN:
                // The press point and pointer id are recorded even when the grid is disabled;
                // returning false then stops further events of this gesture from reaching the
                // view.
                downX = (int)event.getX();
                downY = (int)event.getY();
                activePointerId = event.getPointerId(0);
                if (!isEnabled())
                    return false;
                pendingDrag = true;
                // The adapter position is also used directly as a child index, so pressedView is
                // the touched item only when the first visible position is 0; getChildAt yields
                // null for -1.
                touchedPosition = pointToPosition(downX, downY);
                pressedView = getChildAt(touchedPosition);
                if (pressedView != null)
                    pressedView.setAlpha(0.7f);
                break;
            case MotionEvent.ACTION_MOVE:
                if (activePointerId == -1)
                    break;
                // The snapshot is taken on the first move after a press, and only while drag mode
                // is on.
                if (inDragMode && isEnabled() && pendingDrag)
                {
                    if (pressedView == null)
                        break;

                    pressedView.setAlpha(1.0f);

                    View itemView = null;
                    // Offsets are taken from pressedView's position at press time.
                    grabOffset = downX - pressedView.getLeft();
                    int top = pressedView.getTop();
                    grabOffsetY = downY - top;
                    Rect r;
                    int right, bottom;

                    int childViewPosition = touchedPosition;
                    /* Guard check. Allow disable drag of certain items */
                    if (dragGuard == null || !dragGuard.isBlocked(childViewPosition))
                    {
                        // touchedPosition is converted from an adapter position to a child index
                        // here.
                        itemView = getChildAt(childViewPosition - getFirstVisiblePosition());
                        if (itemView != null)
                        {
                            activeItemId = getItemIdAt(childViewPosition);
                            // 增加删除icon
                            View deleteView = itemView.findViewById(R.id.del_icon);
                            if (deleteView != null)
                                deleteView.setVisibility(View.VISIBLE);
                            Bitmap bmp;
                            Canvas canvas;
                            // The snapshot is 15% larger than the item; for a 100 x 80 view the
                            // bitmap is 115 x 92. The canvas matrix scales the drawing so the
                            // whole view fills the larger bitmap.
                            float scale = 1.15F;
                            int w = (int)(itemView.getWidth() * scale);
                            int h = (int)(itemView.getHeight() * scale);
                            top = itemView.getTop();
                            int left = itemView.getLeft();
                            bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                            canvas = new Canvas(bmp);
                            // 放大view
                            Matrix matrix = new Matrix();
                            matrix.setScale(scale, scale);
                            canvas.setMatrix(matrix);
                            itemView.draw(canvas);

                            BitmapDrawable drawable =
                                    new BitmapDrawable(getResources(), bmp);

                            right = w + left;
                            bottom = h + top;
                            // Bounds start at the item's top-left, so the enlarged snapshot grows
                            // to the right and down.
                            r = new Rect(left, top, right, bottom);
                            grabBounds = r;
                            // A copy is made so that moving dragBounds leaves grabBounds
                            // untouched.
                            dragBounds = new Rect(grabBounds);
                            drawable.setBounds(dragBounds);
                            dragDrawable = drawable;
                            // Both branches hide the item, so only the snapshot shows it during
                            // the drag.
                            if (Build.VERSION.SDK_INT >=
                                    Build.VERSION_CODES.HONEYCOMB)
                            {
                                itemView.setVisibility(View.INVISIBLE);
                            }
                            else
                            {
                                // Hide the whole view
                                itemView.setVisibility(View.INVISIBLE);
                            }

                            dragActive = true;
                            // Records the ids of every other visible item before any reordering
                            // happens.
                            prepareMoves(activeItemId);
                        }
                    }

                    // Cleared even when the guard blocked or no view was found, so later moves in
                    // this gesture don't retry the capture.
                    pendingDrag = false;
                }
                // findPointerIndex returns -1 when the tracked pointer is no longer in the event.
                int pointerIndex = event.findPointerIndex(activePointerId);
                if (pointerIndex >= 0)
                {
                    moveY = (int)event.getY(pointerIndex);
                    moveX = (int)event.getX(pointerIndex);
                    if (dragListener != null && dragActive)
                        dragListener.onDrag(isInTrashArea(x, y), false);
                    if (dragActive)
                    {
                        // The snapshot's top-left is the finger position minus the grab offset,
                        // clamped to [0, maxDrag]; for example, x 150 and grabOffset 40 give 110,
                        // which becomes 100 when maxDragX is 100.
                        int deltaX = x - grabOffset;
                        int deltaY = y - grabOffsetY;
                        if (deltaX < 0)
                            deltaX = 0;
                        else if (deltaX > maxDragX)
                            deltaX = maxDragX;

                        if (deltaY < 0)
                            deltaY = 0;
                        else if (deltaY > maxDragY)
                            deltaY = maxDragY;

                        // offsetTo moves the rectangle without changing its size.
                        dragBounds.offsetTo(deltaX, deltaY);
                        dragDrawable.setBounds(dragBounds);
                        invalidate();

                        // Slot search runs at most once every 80 ms, to limit reorder work during
                        // fast moves.
                        if (System.currentTimeMillis() - lastMoveTime > 80)
                        {
                            lastMoveTime = System.currentTimeMillis();

                            dropTarget = findViewByItemId(activeItemId);

                            if (dropTarget != null)
                            {
                                // The hidden view holding the dragged id marks the item's current
                                // slot.
                                final int orginPosition = getPositionForView(dropTarget);

                                AppLog.logWarn("DragCurveGridView","get mobile view position = "+ orginPosition);

                                int resultPosition = orginPosition;
                                Rect r = dragDrawable.getBounds();
                                int currentCenterX = r.centerX();
                                int currentCenterY = r.centerY();

                                // Only centres closer than half the snapshot width can capture it;
                                // a 115-wide snapshot gives 57.
                                int offset = (int)(r.width()/2);

                                int closestDistance = Integer.MAX_VALUE;
                               final  int count = itemAdapter.getCount();
                                // Picks the nearest recorded centre inside that radius and skips
                                // positions with none. For example, centres 30 and 50 px away both
                                // qualify and 30 wins; with none inside the radius the item keeps
                                // its slot.
                                for (int i = 0; i < count; i++)
                                {

                                    Point point = (Point)pointPositions.get(i);
                                    if (point == null)
                                        continue;
                                    int distance = (int)Math.sqrt(Math.pow(currentCenterX
                                        - point.x, 2) + Math.pow(currentCenterY - point.y, 2));
                                    if(distance < offset && distance < closestDistance)
                                    {
                                        closestDistance = distance;
                                        resultPosition = i;

                                    }
                                }
                                // Nothing to reorder; returning here also bypasses GridView's own
                                // touch handling.
                                if(orginPosition == resultPosition){
                                    return false;
                                }
                                AppLog.logWarn("DragCurveGridView","need reorder ---orginPosition = "
                                        + orginPosition +" ---resultPosition ="+resultPosition
                                        +"--currentCenterX = "+currentCenterX
                                        + "--current centerY = " + currentCenterY );
                                ItemSource itemSource = getItemSource();

                                if (resultPosition != -1) {

                                    // The adapter must be an IdListAdapter. Any other adapter
                                    // type throws ClassCastException here and in prepareMoves.
                                    IdListAdapter idAdapter = (IdListAdapter)itemSource;
                                    idAdapter.resetItem(orginPosition);

                                    // First, ask the guard if we're allowed to proceed.
                                    if (dragGuard == null || !dragGuard.isBlocked(resultPosition)) {
                                        PreDrawScheduler predrawScheduler = new PreDrawScheduler(this, null);

                                        // Moving the press point here makes ACTION_UP's tap test
                                        // measure from the last reorder point rather than the
                                        // original press.
                                        downY = moveY;
                                        downX = moveX;
                                        prepareMoves(activeItemId);
                                        IdListAdapter objectDragAdapter = (IdListAdapter) getItemSource();
                                        // Remove-then-insert shifts the items in between; for [A,
                                        // B, C, D], moving 0 to 2 gives [B, C] then A inserted at
                                        // 2: [B, C, A, D].
                                        if (resultPosition < objectDragAdapter.getCount()) {

                                            Object object = objectDragAdapter.items.remove(orginPosition);
                                            objectDragAdapter.items.add(resultPosition, object);

                                            objectDragAdapter.notifyDataSetChanged();
                                        }

                                        // Receives both positions only after the list change has
                                        // been announced.
                                        predrawScheduler.schedule(orginPosition, resultPosition);
                                        return false;
                                    }
                                }

                                // Reached when the guard blocks the target slot: the moved-id list
                                // is rebuilt and the order is left unchanged.
                                prepareMoves(activeItemId);
                            }
                        }
                        // While dragging, GridView's own handling is skipped so the grid neither
                        // scrolls nor selects.
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A press farther than viewWidth from the corner that moves less than the touch
                // slop counts as a tap on empty space: it leaves drag mode, or, outside drag mode,
                // hides the full-screen menu.
                if (!isWithinRadius(downX, downY, viewWidth))
                {
                    if (SwipeUtils.distance(downX, downY, x, y) < ViewConfiguration
                        .getTouchSlop())
                    {
                        if (isInDragMode())
                            endDrag();
                        else
                            SwipeManager.getInstance().hideFullScreen(true);
                    }
                }
                if (pressedView != null)
                {
                    pressedView.setAlpha(1.0f);
                    pressedView = null;
                }
                // The final trash-area report, with true for finished, must come before
                // finishTouch clears dragActive.
                if (dragListener != null && dragActive)
                    dragListener.onDrag(isInTrashArea(x, y), true);
                finishTouch();
                break;

            // Cancel skips the return animation: resetAll shows every child again at once and
            // drops the snapshot.
            case MotionEvent.ACTION_CANCEL:
                if (pressedView != null)
                {
                    pressedView.setAlpha(1.0f);
                    pressedView = null;
                }
                if (dragListener != null && dragActive)
                    dragListener.onDrag(isInTrashArea(x, y), true);
                if (dragActive)
                    resetAll();
                dragActive = false;
                activePointerId = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Extracts the index of the pointer that went up, then its id.
                int pointerIndexLeaving = (event.getAction() &
                    MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerIdLeaving = event.getPointerId(pointerIndexLeaving);
                // Only the lifting of the tracked pointer ends the drag; other fingers are
                // ignored.
                if (pointerIdLeaving == activePointerId) {
                    AppLog.logWarn("DragCurveGridView", "pointerId == mActivePointerId -- pointerId = " + pointerIdLeaving  + " -- mActivePointerId = " + activePointerId);
                    if (dragListener!=null ){
                        if ( dragActive) {
                            dragListener.onDrag(isInTrashArea(x, y) , true);
                        }
                    }
                    finishTouch();

                }
                break;
        }
        // In drag mode, touches in the trash area are not passed to GridView.
        if (inCentreArea && inDragMode)
            return false;
        return super.onTouchEvent(event);
    }


    // When the dragged item's view is attached and a drag is active, the snapshot slides back over
    // 300 ms and RingStateListener handles the end of the animation; otherwise any drag state is
    // reset at once.
    public final void finishTouch() {
        View childView = findViewByItemId(activeItemId);
        if (childView != null && dragActive )
        {
            AppLog.logWarn("DragCurveGridView","--touchEventsEnded one" );
            dragActive = false;
            activePointerId = -1;
            // Only the position changes, so the snapshot keeps its 1.15x size while it returns.
            dragBounds.offsetTo(childView.getLeft(), childView.getTop());

            RectEvaluator evaluator = new RectEvaluator(this);
            BitmapDrawable drawable = dragDrawable;
            // animate the bounds with the bounds evaluator
            ObjectAnimator animator = ObjectAnimator.ofObject(drawable, "bounds", evaluator, dragBounds);
            animator.setDuration(300L);
            animator.addUpdateListener(new InvalidateListener(this));
            animator.addListener(new RingStateListener(this));
            animator.start();
            // Saves the keys of the AppItem entries in adapter order. Other MenuOption types are
            // skipped, and every adapter item must be a MenuOption or the cast throws.
            if (orderChanged)
            {
                List<String> list = new ArrayList<String>();
                for (int i = 0; i < itemAdapter.getCount(); i++)
                {
                    MenuOption item = (MenuOption)itemAdapter.getItem(i);
                    if (item instanceof AppItem)
                        list.add(String.valueOf(item.getKey()));
                }
                SwipeSharedPref.getInstance().setFavoriteItems(list);
                orderChanged = false;
            }
        }
        else {
            AppLog.logWarn("DragCurveGridView","--touchEventsEnded two" );
            if (dragActive)

            {
                resetAll();
            }
            dragActive = false;
            activePointerId = -1;
        }


    }

    @Override
    public void layoutChildren()
    {
        // GridView lays the children out first; this loop then moves each one onto its ring slot.
        super.layoutChildren();

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            // At most nine children are placed; with more, the method returns here and the
            // entrance animation below doesn't run.
            if(i >= 9)
                return;
            View childView = getChildAt(i);
            if (childView == null)
                continue;
            int childWidth;
            int childHeight;
            childWidth = childView.getMeasuredWidth();
            childHeight = childView.getMeasuredHeight();
            // Sizes come from the first child measured and are reused for all, so every item is
            // assumed to be the same size.
            if(itemHalfWidth == 0) {
                maxDragX = viewWidth - childWidth;
                maxDragY = viewHeight - childHeight;
                itemHalfWidth = childWidth / 2;
                halfItemHeight = childHeight / 2;
            }
            if (i >= 9)
                throw new IllegalArgumentException(" getItemPositionByIndex -  index must less than 9");
            // 前4个在内环，其余在外环
            Point point = new Point();
            int pointX;
            int pointY;
            // The first four children go on the inner ring and the rest on the outer. x =
            // sin(angle) * r and y = cos(angle) * r, mirrored from viewWidth on the right side.
            // For example, innerAngle 12, step 22 and i = 1 give 34 degrees; with r 246, x is
            // about 137 and y about 203.
            if (i < 4) {
                double angle = Math.toRadians(innerStep * i + innerAngle);
                switch (side) {
                    case LEFT:
                        pointX = (int)(Math.sin(angle) * innerRadius);
                        break;
                    case RIGHT:
                        pointX = viewWidth - (int)(Math.sin(angle) * innerRadius);
                        break;
                    default:
                        pointX = 0;
                        break;
                }
                pointY = (int)(Math.cos(angle) * innerRadius);
            } else if (i >= 9) {
                pointX = 0;
                pointY = 0;
            } else {
                double angle = Math.toRadians((i - 4) * outerStep + outerAngle);
                switch (side) {
                    case LEFT:
                        pointX = (int)(Math.sin(angle) * outerRadius);
                        break;
                    case RIGHT:
                        pointX = viewWidth - (int)(Math.sin(angle) * outerRadius);
                        break;
                    default:
                        pointX = 0;
                        break;
                }
                pointY = (int)(Math.cos(angle) * outerRadius);
            }
            point.x = pointX;
            point.y = pointY;
            // Flips y so that angles are measured up from the bottom edge.
            Point internalPoint = new Point(point.x, viewHeight
                    - point.y);
            pointPositions.put(i, internalPoint);
            // Centres the child on its slot using the shared half width and height.
            childView.layout(internalPoint.x - itemHalfWidth, internalPoint.y - halfItemHeight, internalPoint.x
                    + itemHalfWidth, internalPoint.y + halfItemHeight);
            childView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        }
        // 出场动画未执行
        if ((stateFlags & FLAG_ANIM_PENDING) > 0) {
            stateFlags &= ~FLAG_ANIM_PENDING;
            if ((stateFlags & FLAG_IS_OPEN) > 0)
            {
                // 展开动画
                for (int i = 0;i < getChildCount();i++) {

                    View view = getChildAt(i);
                    long duration;
                    long delay;
                    if (i < 4) {
                        delay = 0;
                        duration = 1500;
                    } else {
                        duration = 1400;
                        delay = 100;
                    }
                    animateScaleIn(view, duration, delay);
                }
            }
        }

    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // When the view is current, the title starts fully transparent so that it can be faded in.
        scale = 1.0F;
        if (textPaint != null
            && (stateFlags & FLAG_IS_OPEN) > 0)
        {
            textPaint.setAlpha(0);
        }
        stateFlags |= FLAG_ANIM_PENDING;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = 0;
        if (itemAdapter!=null)
            count = itemAdapter.getCount();
        // Angles are recomputed on every measure; with no adapter the count is 0.
        computeAngles(count);

    }

    // Integer arithmetic throughout. Inner ring: count 4 gives start 12 and step (90 - 24) / 3 =
    // 22, count 3 gives 12 + 6 = 18 and step 27, count 2 gives 22 and step 46, and count 1 is
    // pinned to 45. Count 0 ends with a divisor of -1, so it never divides by zero.
    public final void computeAngles(int count) {
        // 内环
        if (count <= 4) {
            if(count == 1) {
                innerAngle = 45;
                innerStep = 0;
            } else {

                for (int i=0; i<= 4- count;i++){
                    if (i == 0) {
                        innerAngle = 12;

                    } else {
                        innerAngle += 12/(i +1);
                    }
                }
                innerStep = (90 - innerAngle * 2) / (  count  - 1);
            }
            // 外环
            outerAngle = 0;
            outerStep = 0;

        } else {

            if (count == 5)
            {
                outerAngle = 45;
                outerStep = 0;
            } else {
                for (int i = 0; i <= 9 - count; i++) {
                    if (i == 0) {
                        outerAngle = 8;
                    } else {
                        outerAngle += 8 / (i + 1);
                    }
                }
                outerStep = (90 - outerAngle * 2) / (count - 4 - 1);
            }
            // 内环
            innerAngle = 12;
            innerStep = 22;
        }

    }

    @Override
    public void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight)
    {
        // Radii derive from the resource sizes rather than from the new view size; only viewWidth
        // and viewHeight follow the size change.
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        viewWidth = newWidth;
        viewHeight = newHeight;
        halfRingWidth = ringWidth / 2;
        innerRadius = (int)(baseSize - 3 * halfRingWidth * 0.9F);
        outerRadius = baseSize - halfRingWidth;
        hitRadius = baseSize - 2 * ringWidth;
    }

    @Override
    public void dispatchDraw(Canvas canvas)
    {
        // The children are drawn first, so the drag snapshot and then the title appear on top of
        // them.
        super.dispatchDraw(canvas);
        // 绘制拖动的view
        if (dragDrawable != null)
            dragDrawable.draw(canvas);
        // 计算文字位置
        if (title != null)
        {
            // Padding, radius and margin are worked out on the first draw that has a title,
            // because they need dp conversion.
            if (textPadding == 0 || textY == 0)
            {
                textPadding = SwipeUtils.dpToPx(context, 2);
                textY = baseSize - textPadding / 2;
                textMargin = SwipeUtils.dpToPx(context, 6);
            }
            int tRadius = (int)(textY * scale);
            if (textY != 0)
            {
                if (textPaint == null)
                {
                    textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    textPaint.setColor(Color.WHITE);
                    textPaint.setTextSize(SwipeUtils.dpToPx(context, 14));
                    textPaint.setAlpha(
                            (stateFlags &FLAG_IS_OPEN) > 0 ? 0 : 0xff);

                    // textX is computed only when the paint is created, using the radius scaled at
                    // that moment; a quarter arc is pi * r / 2 long.
                    textX = (int)((Math.PI * tRadius / 2 -
                            textPaint.measureText(title)) / 2);
                }
                if (textPath == null)
                    textPath = new Path();
                switch (side) {
                    case LEFT:
                        // The arc's circle is centred on the bottom-left corner; starting at -90
                        // and sweeping 90 traces the top-right quarter, from straight up to the
                        // right.
                        if (leftArcRect == null)
                            leftArcRect = new RectF(-tRadius, viewHeight - tRadius,
                                    tRadius, viewHeight + tRadius);
                        else
                            leftArcRect.set(-tRadius, viewHeight - tRadius,
                                    tRadius, viewHeight + tRadius);
                        textPath.reset();
                        textPath.addArc(leftArcRect, -90, 90);
                        break;
                    case RIGHT:
                        // Centred on the bottom-right corner, the arc runs from the left point at
                        // -180 to straight up, which is the quarter inside the view.
                        if (rightArcRect == null)
                            rightArcRect = new RectF(viewWidth - tRadius,
                                    viewHeight - tRadius, viewWidth + tRadius,
                                    viewHeight + tRadius);
                        else
                            rightArcRect.set(viewWidth - tRadius,
                                    viewHeight - tRadius, viewWidth + tRadius,
                                    viewHeight + tRadius);
                        textPath.reset();
                        textPath.addArc(rightArcRect, -180, 90);
                        break;
                    default:
                        break;
                }
                // Offsets are scaled along with the radius; the negative vertical offset moves the
                // text off the path by the scaled margin.
                canvas.drawTextOnPath(title, textPath, textX * scale,
                     -textMargin  * scale, textPaint);
            }
        }
    }

    @Override
    public void requestLayout()
    {
        super.requestLayout();
        // In drag mode, every layout request posts a ReadyCheckRunnable to the main thread instead of
        // running it inside the layout pass.
        if (inDragMode)
            handler.post(new ReadyCheckRunnable(this));
    }

    /**
     * Enables or disables the wobble animation within edit mode.
     */
    public void setWobbleInEditMode(boolean wobbleInEditMode)
    {
        this.wobbleInEditMode = wobbleInEditMode;
    }



    /**
     * Enables or disables edit mode.
     */
    public void setEditModeEnabled(boolean editModeEnabled)
    {
        this.editModeEnabled = editModeEnabled;
    }

    /**
     * 重置拖动状态，并让所有子view重新可见
     */
    public final void resetAll() {
        AppLog.logWarn("DragCurveGridView","--total reset" );
        movedIds.clear();
        activeItemId = -1;
        dragDrawable = null;
        // onResetHook is empty in this class.
        if (!wobbleInEditMode || !inDragMode)
        {
            onResetHook();
        }

        // Makes every child visible again, including the one hidden while its snapshot was
        // dragged.
        for (int i = 0; i < getChildCount(); i++)
        {
            View child = getChildAt(i);
            if (child != null)
                child.setVisibility(View.VISIBLE);
            else 
                AppLog.logError(
                    "DragCurveGridView", "child can`t be null, err occurs");
        }
        invalidate();
    }

    @Override
    public void setAdapter(ListAdapter adapter)
    {
        // A null adapter throws NullPointerException at getCount. Counts above nine are rejected,
        // and exactly nine is accepted.
        itemAdapter = adapter;
        int count = adapter.getCount();
        if(count > 9) {
            throw new IllegalArgumentException(
                    "DragCurveGridView's adapter items must less than 9" );
        }
        computeAngles(count);
        super.setAdapter(adapter);
    }

    /**
     * @see android.widget.GridView#setOnItemClickListener(android.widget.AdapterView.OnItemClickListener)
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener listener)
    {
        // Clicks go to the forwarder first; the caller's listener is kept for it to use.
        itemClickListener = listener;
        super.setOnItemClickListener(clickRedirect);
    }

    /**
     * Returns the position of the view corresponding to a given {@code itemId}.
     * This method only works for views which are currently attached to this grid
     * view object.
     */
    public int getPositionForItemId(long itemId) {
        View view = findViewByItemId(itemId);
        return (view == null ? INVALID_POSITION : getPositionForView(view));
    }

    /**
     * Returns a view that has the specified item ID.
     */
    public View findViewByItemId(long itemId) {
        int pos = getFirstVisiblePosition();
        ListAdapter adapter = getAdapter();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (adapter.getItemId(pos + i) == itemId)
                return child;
        }

        return null;
    }

    public final void onResetHook() { }

    // Does nothing outside drag mode. Otherwise it lets the parent intercept touches again and
    // rebinds every child.
    public void endDrag() {
        if (!inDragMode)
        {
            return;
        }
        inDragMode = false;
        requestDisallowInterceptTouchEvent(false);

        if (wobbleInEditMode)
            onResetHook();



        refreshViews();

    }

    /**
     * Returns the item ID of the item at a given <code>position</code> on
     * this view.
     */
    public final long getItemIdAt(int position) {
        return getAdapter().getItemId(position);
    }


    public void setSide(Side side) {
        this.side = side;
        requestLayout();
    }

    /**
     * Refreshes all of the child views.
     */
    public final void refreshViews() {
        for (int i = 0; i < getChildCount(); i++)
        {
            View child = getChildAt(i);
            if (child != null)
                itemAdapter.getView(i, child, this);
            else
                AppLog.logError(
                    "DragCurveGridView", "refresh view,child can`t be null, err occurs");
        }
    }

    /**
     * Utility method for detecting whether or not a x,y coordinate
     * is within a given radius from this view's side.
     *
     * @return true if x,y are within the radius.
     */
    public final boolean isWithinRadius(float x, float y, int radius) {

        int centerX = side == Side.LEFT ? 0
            : viewWidth;
        int tX = centerX, tY = viewHeight;
        double xpow = Math.pow(x - tX, 2);
        double ypow = Math.pow(y - tY, 2);
        return (int)Math.sqrt(xpow + ypow) < radius;
    }

    // The trash area counts only in drag mode.
    public final boolean isInTrashArea(float x, float y) {
        return isWithinRadius(x, y, hitRadius) && inDragMode;
    }

    /**
     * Sets the guard object which gets called before a drag-action
     * is initiated and before an item is moved to a new position.
     *
     * @param dragGuard the guard to set
     */
    public void setDragGuard(DragGuard dragGuard) {
        this.dragGuard = dragGuard;
    }

    public void setDragCallback(DragCallback dragListener)
    {
        this.dragListener = dragListener;
    }

    /**
     * 标记是否为当前视图
     */
    public void setCurrent(boolean isCurrent)
    {
        stateFlags = isCurrent ? stateFlags | FLAG_IS_OPEN : stateFlags & ~FLAG_IS_OPEN;
    }

    // Must run before any measure, layout or drag, since those read the dimensions and fill these
    // collections.
    public final void initFromContext(Context context)
    {
        this.context = context;
        Resources resources = getResources();
        ringWidth = resources.getDimensionPixelSize(
            R.dimen.duswipe_drag_curve_ring_width);
        baseSize = resources.getDimensionPixelSize(
            R.dimen.duswipe_slide_menu_view_height);
        movedIds = new ArrayList<Long>();
        pointPositions = new HashMap<Integer, Point>();
    }

    public final void animateScaleIn(View view, long duration, long delay)
    {
        // Grows the view from zero to full size about its own centre, with an elastic overshoot.
        ScaleAnimation anim = new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new ElasticInterpolator(1500.0F));
        anim.setDuration(duration);
        anim.setStartOffset(delay);
        view.startAnimation(anim);
    }

    // Collects the id of every visible position except the dragged one. If the dragged item isn't
    // attached, its position is -1 and every visible item is collected.
    public final void prepareMoves(long downId)
    {
        movedIds.clear();
        int downPosition = getPositionForItemId(downId);
        int position = getFirstVisiblePosition();
        // Iterate over all visible children and store their id
        while (position <= getLastVisiblePosition())
        {
            if (downPosition != position) {
                IdListAdapter itemSource = (IdListAdapter)getItemSource();
                itemSource.resetItem(position);
                movedIds.add(getItemIdAt(position));
            }
            position++;
        }
    }

    public final ItemSource getItemSource()
    {
        return (ItemSource) getAdapter();
    }

   // Ignored when edit mode is off, when a drag mode is already on, or when the position is
   // negative. The parent is then stopped from intercepting, so it cannot steal the move events.
   public void startDrag(int position)
    {
        if (!editModeEnabled)
            return;
        if (inDragMode)
            return;
        if (position < 0)
            return;
        // disable interception while in drag mode
        requestDisallowInterceptTouchEvent(true);

        inDragMode = true;
        refreshViews();
    }

	// Each item between the two positions starts displaced onto its neighbour's slot and slides
	// back to its own slot with zero translation; for old 1 and new 3, positions 1 and 2 start at
	// the centres of 2 and 3. Also marks the order as changed for finishTouch.
	public final void animateReorder(int oldPosition, int newPosition)
    {

        AppLog.logWarn("DragCurveGridView", "animateReorder old position = " +oldPosition
            + "-- new position = "+newPosition);
        orderChanged = true;
        boolean isForward = newPosition > oldPosition;
        List<Animator> resultList = new LinkedList<Animator>();
        if (isForward)
        {
            for (int i = oldPosition; i < newPosition; i++)
            {
                View targetView = findViewByItemId(getItemIdAt(i));
                Point currentPoint = (Point)pointPositions.get(i);
                Point targetPoint = (Point)pointPositions.get(i + 1);
                resultList.add(createTranslation(targetView, targetPoint.x - currentPoint.x, 0, targetPoint.y - currentPoint.y, 0));
            }
        }
        else
        {
            for (int i = oldPosition; i > newPosition ; i--)
            {
                View targetView = findViewByItemId(getItemIdAt(i));
                Point currentPoint = (Point)pointPositions.get(i);
                Point targetPoint = (Point)pointPositions.get(i - 1);
                resultList.add(createTranslation(targetView, targetPoint.x - currentPoint.x, 0, targetPoint.y - currentPoint.y, 0));
            }
        }
        AnimatorSet animatorSet = new AnimatorSet();
        if (resultList.size() > 0)
        {
            // the first animation starts the builder, the others join it
            AnimatorSet.Builder builder = null;
            for (Animator item : resultList)
            {
                if (builder == null)
                {
                    builder = animatorSet.play(item);
                    continue;
                }
                builder.with(item);
            }
        }
        // The 300 ms duration and interpolator set here override those of every child animation.
        animatorSet.setDuration(300L);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.addListener(new DragAnimatorListener(this));
        animatorSet.start();
	}

    // Builds a paired x/y translation that runs from the given start offset to the given end
    // offset.
    public final AnimatorSet createTranslation(View view, float fromX, float toX, float fromY, float toY)
    {
        ObjectAnimator translateX = ObjectAnimator.ofFloat(view,
                "translationX", new float[]{fromX, toX});
        ObjectAnimator translateY = ObjectAnimator.ofFloat(view,
                "translationY", new float[]{fromY, toY});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateX, translateY);
        return animatorSet;
    }

    public void animateShow()
    {

        // Drives a value from 0 to 1 over 500 ms and hands each frame to PaintAlphaUpdater.
        float startSize = 0.0F;
        float targetSize = 1f;

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(
           startSize, targetSize);
        valueAnimator.setInterpolator(new AnticipateOvershootInterpolator(.1f));
        valueAnimator.setDuration(500L);
        valueAnimator.addUpdateListener(new PaintAlphaUpdater(this));
        valueAnimator.start();

    }

    // Each of the first nine children fades out over 350 ms and slides toward the corner over 500
    // ms; fillAfter keeps it hidden after the animation. On the left, its centre ends at x = 0; on
    // the right, its left edge ends at viewWidth. In both cases its top edge ends at the bottom.
    public void animateHide()
    {
        for (int i = 0; i < getChildCount(); i++) {
            if(i >= 9)
                 break;
            View childView = getChildAt(i);
            AnimationSet animation;
            TranslateAnimation itemAnim = null;

            animation = new AnimationSet(false);
            animation.setFillAfter(true);
            AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
            alphaAnim.setDuration(350);
            alphaAnim.setInterpolator(new AccelerateInterpolator());

            if (Side.LEFT == side)
            {
                itemAnim = new TranslateAnimation(
                    0, - (childView.getLeft()+itemHalfWidth),
                    0, viewHeight -childView.getTop());


            } else if (Side.RIGHT == side) {
                itemAnim = new TranslateAnimation(
                        0, viewWidth - childView.getLeft(),
                        0, viewHeight -childView.getTop());

            }
            itemAnim.setDuration(500);
            itemAnim.setInterpolator(new AnticipateOvershootInterpolator(1.1f));


            animation.addAnimation(alphaAnim);
            animation.addAnimation(itemAnim);
            childView.startAnimation(animation);
        }
        // The title value runs from 1 to 0 over 350 ms, handed to TextAlphaListener on each frame.
        float startSize = 1;
        float targetSize = 0;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(
               startSize, targetSize);
        valueAnimator.setInterpolator(new AnticipateOvershootInterpolator(.1f));
        valueAnimator.setDuration(350L);
        valueAnimator.addUpdateListener(new TextAlphaListener(this));
        valueAnimator.start();


    }

}
