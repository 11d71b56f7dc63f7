/*
 * Shows three menu icons and a close button in a bottom corner, mirrored between a left and a
 * right layout, with one icon enlarged as the current choice. setSide fixes the corner gravity,
 * the margins and the order of the views list, and highlight, updateScales, animateSwap and the
 * click handling all address icons by their index in that list. A tap on an icon picks its index,
 * asks the host menu to rotate toward it unless that menu is locked, and swaps the enlarged state.
 * Behind the icons, dispatchDraw paints a quarter-circle ripple from the same corner, and
 * setRippleEnable animates its radius.
 */
package com.elvodex.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import exquisite.artfully.Dimens;
import exquisite.artfully.DrawableIds;
import exquisite.artfully.LayoutIds;
import exquisite.artfully.SwipeManager;
import exquisite.artfully.ViewIds;
import exquisite.artfully.util.ElasticInterpolator;
import exquisite.artfully.c.ChainedAnimListener;
import exquisite.artfully.c.MenuRef;
import exquisite.artfully.c.OffsetUpdater;
import exquisite.artfully.c.Side;

import java.util.ArrayList;
import java.util.List;

public class SlideInstructView extends FrameLayout implements View.OnClickListener {

    /**
     * Shorter side of the view, set in onSizeChanged; this is the ripple's full radius.
     */
    public float maxRadius;
    public MenuRef menuHost;
    /**
     * Radius the latest ripple animation heads for: maxRadius when enabled, 0 when disabled.
     */
    public float radius;
    /**
     * Scales of the icon leaving and the icon entering the enlarged state during updateScales;
     * highlight resets outScale to 1.4.
     */
    public float outScale;
    public float inScale;
    /**
     * Scale gap between a plain icon at 1.0 and the enlarged one at 1.4, stored a hair under 0.4.
     */
    public float scaleStep = 0.39999998F;
    /**
     * Alpha gap between a dimmed icon at 0.75 and the current one at 1.0.
     */
    public float alphaStep = 0.25f;
    /**
     * Bounds of the ripple's circle, created in onSizeChanged and reset on each draw from
     * rippleRadius.
     */
    public RectF rect;
    public Resources resources;
    /**
     * Radius that dispatchDraw paints, where 0 paints no ripple; each new rippleAnimator starts
     * from this value.
     */
    public float rippleRadius;
    public boolean rippleEnabled;
    public ValueAnimator rippleAnimator;
    /**
     * Half the recent icon bitmap's size, used as the scale pivot of all three icons.
     */
    public int halfWidth;
    public int halfHeight;
    public Paint paint;
    /**
     * Icons in the order set for the current side; their indices are the positions used by
     * highlight, updateScales, animateSwap and onClick.
     */
    public List<View> views;
    /**
     * Position last passed to highlight; onClick swaps away from it.
     */
    public int currentIndex;
    /**
     * Position picked by the last icon tap.
     */
    public int targetIndex;
    public Side side;
    public View recentImage;
    public View favoriteImage;
    public View toolsImage;
    public ImageView removeIcon;
    public View closeIcon;
    public View closeLayout;
    /**
     * Adds anti-aliasing and bitmap filtering to all drawing in dispatchDraw, so the scaled icons
     * and the arc edge stay smooth.
     */
    public DrawFilter drawFilter;
    /**
     * Size from the last onSizeChanged. It stays 0 until the first layout, and onAttachedToWindow
     * uses that as a not-yet-measured test.
     */
    public int width;
    public int height;

    /**
     * Shared constructor setup: reads the icon size, inflates the child layout into this frame and
     * prepares the ripple paint.
     */
    public final void initView(Context context) {
        resources = getResources();
        // The recent icon's bitmap alone sets the pivot for all three icons; onFinishInflate
        // applies it.
        Bitmap image = ((BitmapDrawable) getResources().getDrawable(DrawableIds.recent_icon)).getBitmap();
        halfWidth = image.getWidth() / 2;
        halfHeight = image.getHeight() / 2;
        inflate(context, LayoutIds.slide_instruct_view_layout, this);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFF5F5F);
    }

    public SlideInstructView(Context context) {
        super(context);
        initView(context);
    }

    public SlideInstructView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Moves the enlarged state between two positions, with all six animations running in parallel
     * over duration. The from icon goes to scale 1.0 and alpha 0.75, and the to icon goes to 1.4
     * and 1.0. Each animation starts from the view's current values, so a swap that interrupts
     * another carries on from where it is. For example, tapping tools on the left side while
     * recent is current swaps 0 to 2 in 200 ms.
     */
    public void animateSwap(int fromPosition, int toPosition, long duration, Animator.AnimatorListener listener) {
        View fromView = views.get(fromPosition);
        ObjectAnimator fromScaleX = ObjectAnimator.ofFloat(fromView, "scaleX", new float[]{
                fromView.getScaleX(), 1.0f});
        ObjectAnimator fromScaleY = ObjectAnimator.ofFloat(fromView, "scaleY", new float[]{
                fromView.getScaleY(), 1.0f});
        ObjectAnimator fromAlpha = ObjectAnimator.ofFloat(fromView, "alpha", new float[]{
                fromView.getAlpha(), 0.75f});

        View toView = views.get(toPosition);
        ObjectAnimator toScaleX = ObjectAnimator.ofFloat(toView, "scaleX", new float[]{
                toView.getScaleX(), 1.4f});
        Animator toScaleY = ObjectAnimator.ofFloat(toView, "scaleY", new float[]{
                toView.getScaleY(), 1.4f});
        ObjectAnimator toAlpha = ObjectAnimator.ofFloat(toView, "alpha", new float[]{
                toView.getAlpha(), 1.0f});
        // Only toScaleY carries the chained listener, which gets the caller's listener and the
        // target position; the other five animators end with it because they share the set's
        // duration.
        toScaleY.addListener(new ChainedAnimListener(this, listener, toPosition));

        AnimatorSet animatorSet = new AnimatorSet();
        // The set's duration overrides each child animator's own duration.
        animatorSet.setDuration(duration);
        AnimatorSet.Builder builder = animatorSet.play(fromScaleX);
        builder.with(fromScaleY);
        builder.with(fromAlpha);
        builder.with(toScaleX);
        builder.with(toScaleY);
        builder.with(toAlpha);
        animatorSet.start();
    }

    /**
     * Springs a view from an offset back to its laid-out place. The alpha snaps from 0 to 1 in 30
     * ms so the view shows at once, while both translations run for 1500 ms under
     * ElasticInterpolator. For example, offsets (-40, 60) start the view 40 px left of and 60 px
     * below its spot, and it settles at translation (0, 0).
     */
    public final void animateIn(View view, int offsetX, int offsetY) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", new float[]{0f, 1f});
        alpha.setDuration(30L);
        alpha.setInterpolator(new LinearInterpolator());
        ObjectAnimator offsetXAnim = ObjectAnimator.ofFloat(view, "translationX", new float[]{offsetX, 0});
        ObjectAnimator offsetYAnim = ObjectAnimator.ofFloat(view, "translationY", new float[]{offsetY, 0});
        offsetXAnim.setInterpolator(new ElasticInterpolator(1500f));
        offsetXAnim.setDuration(1500L);
        offsetYAnim.setInterpolator(new ElasticInterpolator(1500f));
        offsetYAnim.setDuration(1500L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(offsetXAnim, offsetYAnim, alpha);
        animatorSet.start();
    }

    /**
     * Paints the ripple beneath the children: super.dispatchDraw runs last, so the icons draw on
     * top of it.
     */
    public void dispatchDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        if (rippleRadius != 0) {
            // The pie is a quarter circle centred on the side's bottom corner. drawArc angles run
            // clockwise from 3 o'clock, so -90..0 is the quadrant above and right of the
            // bottom-left corner, and -180..-90 is the quadrant above and left of the bottom-right
            // corner. Both lie inside the view; for example, radius 300 on LEFT gives rect (-300,
            // h-300, 300, h+300).
            switch (side) {
                case LEFT:
                    rect.set(-rippleRadius, height - rippleRadius, rippleRadius, height + rippleRadius);
                    canvas.drawArc(rect, -90, 90, true, paint);
                    break;
                case RIGHT:
                    rect.set(width - rippleRadius, height - rippleRadius, width + rippleRadius, height + rippleRadius);
                    canvas.drawArc(rect, -180, 90, true, paint);
                    break;
            }
        }
        super.dispatchDraw(canvas);
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // height is non-zero only after an earlier onSizeChanged, which already plays the entrance
        // on first layout; this replays it when a laid-out view is attached again.
        if (height > 0) {
            animateButtonsIn();
        }
    }

    public void onFinishInflate() {
        super.onFinishInflate();
        recentImage = findViewById(ViewIds.recent_image);
        recentImage.setOnClickListener(this);
        favoriteImage = findViewById(ViewIds.favorite_image);
        favoriteImage.setOnClickListener(this);
        toolsImage = findViewById(ViewIds.tools_image);
        toolsImage.setOnClickListener(this);
        closeLayout = findViewById(ViewIds.instruct_close_layout);
        closeIcon = closeLayout.findViewById(ViewIds.instruct_close_icon);
        closeLayout.setOnClickListener(this);
        removeIcon = (ImageView) findViewById(ViewIds.instruct_remove_icon);
        // The default order matches the LEFT side; setSide rebuilds it.
        views = new ArrayList<View>();
        views.add(recentImage);
        views.add(favoriteImage);
        views.add(toolsImage);
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            // With the pivots set from initView's half sizes, highlight's 1.4 scale grows each
            // icon about that point.
            view.setPivotX(halfWidth);
            view.setPivotY(halfHeight);
        }
        // Hardware layers let the frequent scale and alpha changes reuse each child's cached layer
        // instead of redrawing the child.
        for (int childIndex = 0; childIndex < getChildCount(); childIndex++) {
            View child = getChildAt(childIndex);
            if (child != null) {
                child.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }
    }

    public void onClick(View clickView) {
        // Only icon taps change the choice, and none do while SlideMenuView.isLocked reports true
        // for the host's menu; without a host, the icons still swap.
        if (clickView == recentImage || clickView == favoriteImage || clickView == toolsImage) {
            if (menuHost == null || !SlideMenuView.isLocked(menuHost.menu)) {
                // The mapping yields the tapped icon's index in views. On RIGHT that list is
                // tools, favorite, recent, so recent maps to 2 and tools to 0.
                switch (side) {
                    case LEFT:
                        if (clickView == recentImage) {
                            targetIndex = 0;
                        } else if (clickView == favoriteImage) {
                            targetIndex = 1;
                        } else if (clickView == toolsImage) {
                            targetIndex = 2;
                        }
                        break;
                    case RIGHT:
                        if (clickView == recentImage) {
                            targetIndex = 2;
                        } else if (clickView == favoriteImage) {
                            targetIndex = 1;
                        } else if (clickView == toolsImage) {
                            targetIndex = 0;
                        }
                        break;
                }
                if (menuHost != null) {
                    int fromPosition = currentIndex;
                    int toPosition = targetIndex;
                    SlideMenuView menuView = menuHost.menu;
                    if (!SlideMenuView.isLocked(menuView)) {
                        // directionTo turns the current and target positions into a direction
                        // code, which both picks the rotation angle below and is passed to
                        // animateTo.
                        menuView.direction = menuView.directionTo(fromPosition, toPosition);
                        // Directions 11 and 12 rotate by -90 and 0; any other direction rotates by
                        // 90.
                        int angle = 90;
                        switch (menuHost.menu.direction) {
                            case 11:
                                angle = -90;
                                break;
                            case 12:
                                angle = 0;
                                break;
                        }
                        // Both this rotation and the icon swap below run for 200 ms.
                        menuView.animateTo(0, angle, menuView.direction, 200L);
                    }
                }
                // currentIndex is not changed here.
                animateSwap(currentIndex, targetIndex, 200L, null);
            }
        } else if (clickView == closeLayout) {
            // The close button hides the full-screen UI through the SwipeManager singleton.
            SwipeManager.getInstance().hideFullScreen(true);
        }
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // The ripple rect is rebuilt for the new height; dispatchDraw also resets it on every
        // draw.
        rect = new RectF(-rippleRadius, height - rippleRadius, rippleRadius, height + rippleRadius);
        // The full ripple radius is the shorter side, e.g. 720 on a 720 x 1280 view, so the
        // quarter circle from a bottom corner just reaches the opposite side edge.
        maxRadius = (float) (width <= height ? width : height);
        // Every size change replays the entrance.
        animateButtonsIn();
    }

    /**
     * Host whose menu onClick turns; with null, taps only swap the icons.
     */
    public void setMenuHost(MenuRef host) {
        menuHost = host;
    }

    public void setRemoveDrawable(int resId) {
        // Ignored until onFinishInflate has found the remove icon.
        if (removeIcon != null) {
            removeIcon.setImageDrawable(resources.getDrawable(resId));
        }
    }

    public void setRippleEnable(boolean enable) {
        // Repeated calls with the same value do nothing, so a running animation is not restarted.
        if (rippleEnabled != enable) {
            rippleEnabled = enable;
            // Cancelling first keeps two animators from driving the ripple at once.
            if (rippleAnimator != null) {
                rippleAnimator.cancel();
            }
            radius = enable ? maxRadius : 0;
            // The animation starts from the current rippleRadius rather than from 0 or the
            // maximum: turning the ripple off halfway, at 360 of 720, animates from 360 to 0.
            rippleAnimator = ValueAnimator.ofFloat(rippleRadius, radius);
            rippleAnimator.setDuration(200L);
            rippleAnimator.addUpdateListener(new OffsetUpdater(this));
            rippleAnimator.start();
        }
    }

    /**
     * Reorders views, then re-anchors the icons, the close button and the remove icon to the
     * bottom corner of side s. views.clear needs the list built in onFinishInflate, so this runs
     * only after inflation.
     */
    public void setSide(Side s) {
        side = s;
        views.clear();
        // Reversing the list for RIGHT mirrors the indices: index 0 is recent on the left and
        // tools on the right.
        switch (s) {
            case LEFT:
                views.add(recentImage);
                views.add(favoriteImage);
                views.add(toolsImage);
                break;
            case RIGHT:
                views.add(toolsImage);
                views.add(favoriteImage);
                views.add(recentImage);
                break;
        }
        LayoutParams recentParams = (LayoutParams) recentImage.getLayoutParams();
        LayoutParams favoriteParams = (LayoutParams) favoriteImage.getLayoutParams();
        LayoutParams toolsParams = (LayoutParams) toolsImage.getLayoutParams();
        LayoutParams closeIconParams = (LayoutParams) closeIcon.getLayoutParams();
        LayoutParams closeLayoutParams = (LayoutParams) closeLayout.getLayoutParams();
        switch (s) {
            case LEFT:
                // 83 is Gravity.BOTTOM | Gravity.LEFT (80 | 3); the 85 used below is BOTTOM |
                // RIGHT (80 | 5).
                recentParams.gravity = 83;
                recentParams.leftMargin = resources.getDimensionPixelSize(Dimens.duswipe_recent_image_margin_left);
                favoriteParams.gravity = 83;
                favoriteParams.leftMargin = resources.getDimensionPixelSize(Dimens.duswipe_favorite_image_margin_left);
                toolsParams.gravity = 83;
                toolsParams.leftMargin = resources.getDimensionPixelSize(Dimens.duswipe_tools_image_margin_left);
                closeIconParams.gravity = 83;
                closeLayoutParams.gravity = 83;
                closeIconParams.leftMargin = resources.getDimensionPixelSize(Dimens.duswipe_instruct_remove_icon_margin_left);
                LayoutParams removeIconParams = (LayoutParams) removeIcon.getLayoutParams();
                removeIconParams.gravity = 83;
                removeIconParams.leftMargin = resources.getDimensionPixelSize(Dimens.duswipe_instruct_remove_icon_margin);
                removeIconParams.bottomMargin = resources.getDimensionPixelSize(Dimens.duswipe_instruct_remove_icon_margin);
                // Drops the right margins that a RIGHT layout set.
                recentParams.rightMargin = favoriteParams.rightMargin = toolsParams.rightMargin = 0;
                closeIconParams.rightMargin = removeIconParams.rightMargin = 0;
                closeLayout.setBackgroundResource(DrawableIds.slide_instruct_close_left_btn);
                break;
            case RIGHT:
                recentParams.gravity = 85;
                // RIGHT reuses the left-margin dimensions as right margins, mirroring the LEFT
                // layout.
                recentParams.rightMargin = resources.getDimensionPixelSize(Dimens.duswipe_recent_image_margin_left);
                favoriteParams.gravity = 85;
                favoriteParams.rightMargin = resources.getDimensionPixelSize(Dimens.duswipe_favorite_image_margin_left);
                toolsParams.gravity = 85;
                toolsParams.rightMargin = resources.getDimensionPixelSize(Dimens.duswipe_tools_image_margin_left);
                closeIconParams.gravity = 85;
                closeLayoutParams.gravity = 85;
                closeIconParams.rightMargin = resources.getDimensionPixelSize(Dimens.duswipe_instruct_remove_icon_margin_left);
                LayoutParams removeIconParamsForRightSide = (LayoutParams) removeIcon.getLayoutParams();
                removeIconParamsForRightSide.gravity = 85;
                removeIconParamsForRightSide.rightMargin = resources.getDimensionPixelSize(Dimens.duswipe_instruct_remove_icon_margin);
                removeIconParamsForRightSide.bottomMargin = resources.getDimensionPixelSize(Dimens.duswipe_instruct_remove_icon_margin);
                // Drops the left margins that a LEFT layout set.
                recentParams.leftMargin = favoriteParams.leftMargin = toolsParams.leftMargin = 0;
                closeIconParams.leftMargin = removeIconParamsForRightSide.leftMargin = 0;
                closeLayout.setBackgroundResource(DrawableIds.slide_instruct_close_right_btn);
                break;
        }

        // Bottom margins are the same for both sides.
        recentParams.bottomMargin = resources.getDimensionPixelSize(Dimens.duswipe_recent_image_margin_bottom);
        favoriteParams.bottomMargin = resources.getDimensionPixelSize(Dimens.duswipe_favorite_image_margin_bottom);
        toolsParams.bottomMargin = resources.getDimensionPixelSize(Dimens.duswipe_tools_image_margin_bottom);
        closeIconParams.bottomMargin = resources.getDimensionPixelSize(Dimens.duswipe_instruct_remove_icon_margin_bottom);
        // Setting the params again makes each view request a new layout with the changed gravity
        // and margins.
        recentImage.setLayoutParams(recentParams);
        favoriteImage.setLayoutParams(favoriteParams);
        toolsImage.setLayoutParams(toolsParams);
        closeIcon.setLayoutParams(closeIconParams);
        closeLayout.setLayoutParams(closeLayoutParams);
    }

    /**
     * Swaps between the remove icon and the normal controls. INVISIBLE keeps the hidden views'
     * space, so the layout does not shift.
     */
    public void setRemoveIconVisible(boolean visible) {
        if (visible) {
            removeIcon.setVisibility(View.VISIBLE);
            recentImage.setVisibility(View.INVISIBLE);
            favoriteImage.setVisibility(View.INVISIBLE);
            toolsImage.setVisibility(View.INVISIBLE);
            closeLayout.setVisibility(View.INVISIBLE);
            return;
        }
        removeIcon.setVisibility(View.INVISIBLE);
        recentImage.setVisibility(View.VISIBLE);
        favoriteImage.setVisibility(View.VISIBLE);
        toolsImage.setVisibility(View.VISIBLE);
        closeLayout.setVisibility(View.VISIBLE);
        // Returning to the normal controls also shrinks the ripple; setRippleEnable ignores this
        // call if the ripple is already off.
        setRippleEnable(false);
    }

    /**
     * Stores the current position and, without animation, sets that icon to scale 1.4 and alpha 1
     * and every other icon to 1.0 and 0.75. With no views nothing changes, currentIndex included;
     * an index outside the list dims all icons but is still stored.
     */
    public void highlight(int index) {
        if (this.views != null && this.views.size() != 0) {
            float alpha;
            this.outScale = 1.4f;
            this.currentIndex = index;
            for (int i = 0; i < this.views.size(); i++) {
                View view = this.views.get(i);
                float scale = i == index ? this.outScale : 1.0f;
                if (i == index) {
                    alpha = 1.0f;
                } else {
                    alpha = 0.75f;
                }
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setAlpha(alpha);
            }
        }
    }

    // 按旋转角度在当前图标与相邻图标之间过渡缩放和透明度
    public void updateScales(int position, float angle) {
        View fromView = this.views.get(position);
        // Angle 0 means the rotation has settled, so the icon at position takes the full enlarged
        // look.
        if (angle == 0.0f) {
            if (fromView != null) {
                fromView.setScaleX(1.4f);
                fromView.setScaleY(1.4f);
                fromView.setAlpha(1.0f);
                return;
            }
            return;
        }
        // A positive angle pairs the icon with its previous neighbour and a negative one with its
        // next, wrapping at both ends: with three views, position 0 and a positive angle pairs
        // with 2.
        if (angle > 0.0f) {
            position--;
            if (position < 0) {
                position = this.views.size() - 1;
            }
        } else if (angle < 0.0f) {
            position++;
            if (position > this.views.size() - 1) {
                position = 0;
            }
        }
        View toView = this.views.get(position);
        // degree is the share of a 90-degree step turned. At 45 degrees, 0.5 gives both icons
        // scale about 1.2 and alpha 0.875; at 90 they have fully traded the values 1.4/1.0 and
        // 1.0/0.75, and angles past 90 push beyond those.
        float degree = Math.abs(angle) / 90.0f;
        this.outScale = 1.4f - (this.scaleStep * degree);
        this.inScale = (this.scaleStep * degree) + 1.0f;
        float alpha = this.alphaStep * degree;
        fromView.setScaleX(this.outScale);
        fromView.setScaleY(this.outScale);
        fromView.setAlpha(1.0f - alpha);
        toView.setScaleX(this.inScale);
        toView.setScaleY(this.inScale);
        toView.setAlpha(alpha + 0.75f);
    }

    /**
     * Runs animateIn on the three icons and the close icon, each starting offset by its own
     * margins, so they spring out of the corner of their side. If no side is set, none of them
     * play.
     */
    public final void animateButtonsIn() {
        LayoutParams recentParams = (LayoutParams) recentImage.getLayoutParams();
        LayoutParams favoriteParams = (LayoutParams) favoriteImage.getLayoutParams();
        LayoutParams toolsParams = (LayoutParams) toolsImage.getLayoutParams();
        LayoutParams iconParams = (LayoutParams) closeIcon.getLayoutParams();
        // A negative X on LEFT and a positive X on RIGHT both point outward, and the positive Y
        // points down on both sides.
        if (Side.LEFT == side) {
            animateIn(recentImage, -recentParams.leftMargin, recentParams.bottomMargin);
            animateIn(favoriteImage, -favoriteParams.leftMargin, favoriteParams.bottomMargin);
            animateIn(toolsImage, -toolsParams.leftMargin, toolsParams.bottomMargin);
            animateIn(closeIcon, -iconParams.leftMargin, iconParams.bottomMargin);
        } else if (Side.RIGHT == side) {
            animateIn(recentImage, recentParams.rightMargin, recentParams.bottomMargin);
            animateIn(favoriteImage, favoriteParams.rightMargin, favoriteParams.bottomMargin);
            animateIn(toolsImage, toolsParams.rightMargin, toolsParams.bottomMargin);
            animateIn(closeIcon, iconParams.rightMargin, iconParams.bottomMargin);
        }
    }
}
