/*
 * Draws a dial of two arcs: a white quarter arc on the outer ring placed by angle, and a yellow
 * inner arc whose length follows innerProgress. An endlessly repeating three-second animator runs
 * only while the view is attached, and its updates go to a listener given this view. onSizeChanged
 * fits both rings into the largest centred square.
 */
package lemon.kettle.tea.cup.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import casually.undo.undo.undo.properly.HomeViewUpdateListener;

/**
 * The main screen's dial: an arc turning once around a ring each cycle, and an inner arc that
 * fills while the cycle is in its open window.
 */
public class HomeView extends View {
    /**
     * Degrees clockwise from the top at which the outer arc starts.
     */
    public float angle;
    /**
     * A negative value hides the inner arc; 0 to 1 is the filled fraction.
     */
    public float innerProgress = -1f;
    public Paint paint;
    public RectF outer = new RectF();
    public RectF inner = new RectF();
    public ValueAnimator animator;

    public HomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 6);
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new HomeViewUpdateListener(this));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        // The animator is cancelled on detach so the endless animation does not keep running for a
        // view that is off screen.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        float stroke = paint.getStrokeWidth();
        float size = Math.min(w, h);
        // Centres a square of side min(w, h), inset by the stroke. For 300x200 with a 12 px
        // stroke, outer is (62,12)-(238,188).
        outer.set((w - size) / 2f + stroke, (h - size) / 2f + stroke, (w + size) / 2f - stroke, (h + size) / 2f - stroke);
        inner.set(outer);
        // The inner ring sits size/6 further in on each side, so a size of 200 gives about 33 px.
        inner.inset(size / 6f, size / 6f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(Color.WHITE);
        // The sweep is fixed at 90 degrees; subtracting 90 makes an angle of 0 start at the top.
        canvas.drawArc(outer, angle - 90, 90, false, paint);
        if (innerProgress >= 0) {
            paint.setColor(Color.YELLOW);
            canvas.drawArc(inner, -90, 360 * innerProgress, false, paint);
        }
    }
}
