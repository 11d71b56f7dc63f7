/*
 * Draws a filled white circle with a stroked ring around it whose sweep gradient runs from
 * transparent to opaque of one color. Each animator update stores an angle from 0 to 359 and
 * redraws, and onDraw rotates the canvas by it, so the gradient spins once every 1500 ms.
 * onSizeChanged must run before onDraw, since it sets the center, radii and shader. The loop
 * starts only through restart and stops on detach.
 */
package lemon.kettle.tea.cup.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class GeneralBgView extends View {
    public Paint circlePaint;
    public Paint strokePaint;
    public float radius;
    public float outerRadius;
    public float strokeWidth;
    public PointF center;
    public ValueAnimator animator;
    public long duration = 1500;
    public int angle;

    public GeneralBgView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 抗锯齿
        strokeWidth = getResources().getDisplayMetrics().density * 5;
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.WHITE);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        // One full turn in degrees, repeated without end at constant speed.
        animator = ValueAnimator.ofInt(0, 359);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            angle = (int) animation.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawCircle(center.x, center.y, radius, circlePaint);
        // Rotation comes after the fill, so only the gradient ring turns.
        canvas.rotate(angle, center.x, center.y);
        canvas.drawCircle(center.x, center.y, outerRadius, strokePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        center = new PointF(w / 2f, h / 2f);
        // Example: a 200x100 view at density 2 gives strokeWidth 10, center (100,50), radius 40
        // and outerRadius 45; the ring then spans 40 to 50 and touches the shorter edge.
        radius = Math.min(center.x, center.y) - strokeWidth;
        outerRadius = radius + strokeWidth / 2f;

        // Both colors share one RGB value; only alpha changes, from 00 to FF, around the sweep.
        int firstColor = Color.parseColor("#00FFE800");
        int lastColor = Color.parseColor("#FFFFE800");
        SweepGradient gradient = new SweepGradient(center.x, center.y, firstColor, lastColor);
        strokePaint.setShader(gradient);
    }

    public void restart() {
        // Posting runs on the UI thread; cancelling first makes a running loop start again from
        // angle 0.
        post(() -> {
            animator.cancel();
            animator.start();
        });
    }

    @Override
    public void onDetachedFromWindow() {
        // The loop never ends by itself; it stops with the screen that shows the view.
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
