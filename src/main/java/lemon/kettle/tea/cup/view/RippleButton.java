/*
 * Draws a button whose face is filled with one color and overlaid by a circle centered on the
 * view, with the button's own text drawn on top. Two float animators, 0 to 1 over 500 ms and 2000
 * ms, send updates and lifecycle events to listener objects that hold this button. startRipple
 * starts only the ripple animator and marks the button running. Pause and resume act only while
 * running, and stopAnimations clears that state.
 */
package lemon.kettle.tea.cup.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import casually.undo.undo.undo.properly.RippleAnimatorListener;
import casually.undo.undo.undo.properly.RippleColorUpdateListener;
import casually.undo.undo.undo.properly.FadeAnimatorListener;
import casually.undo.undo.undo.properly.RippleUpdateListener;

public class RippleButton extends AppCompatButton {
    public int rippleColor = 0xFF3639ED;
    public float radius;
    public float maxRippleRadius;
    // Public so the animator listeners can read and update them.
    public ValueAnimator fadeAnimator;
    public ValueAnimator rippleAnimator;
    public ArgbEvaluator argbEvaluator;
    public float centerY;
    public float centerX;
    public Paint paint;
    public boolean running;

    public RippleButton(Context context, AttributeSet set) {
        super(context, set);
        paint = new Paint();
        paint.setColor(0xFF1B1EEB);
        argbEvaluator = new ArgbEvaluator();
        fadeAnimator = ValueAnimator.ofFloat(0, 1);
        fadeAnimator.setDuration(500);
        fadeAnimator.addUpdateListener(new RippleColorUpdateListener(this));
        fadeAnimator.addListener(new FadeAnimatorListener(this));
        rippleAnimator = ValueAnimator.ofFloat(0, 1);
        rippleAnimator.setDuration(2000);
        rippleAnimator.addUpdateListener(new RippleUpdateListener(this));
        rippleAnimator.addListener(new RippleAnimatorListener(this));
    }

    /**
     * Sets running only after start(), so listeners notified synchronously by start() still see
     * the old value.
     */
    public void startRipple() {
        rippleAnimator.start();
        running = true;
    }

    public void resumeAnimations() {
        // isPaused() is false for an animator that was never started, so this resumes only one
        // that was paused.
        if (running) {
            if (rippleAnimator.isPaused())
                rippleAnimator.resume();
            if (fadeAnimator.isPaused())
                fadeAnimator.resume();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Fills the whole canvas and covers any background drawn earlier; the circle follows, and
        // super.onDraw draws the text last so it stays visible.
        canvas.drawColor(rippleColor);
        canvas.drawCircle(centerX, centerY, radius, paint);
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.centerX = w / 2F;
        this.centerY = h / 2F;
        // Distance from the center to a corner: for 200x100 the center is (100, 50) and the radius
        // is about 111.8, so a circle that large covers the view.
        this.maxRippleRadius = (float) Math.hypot(centerX, centerY);
    }

    public void stopAnimations() {
        // Cleared before cancel() so listeners notified by the cancel already see the button
        // stopped.
        running = false;
        rippleAnimator.cancel();
        fadeAnimator.cancel();
    }

    public void pauseAnimations() {
        if (running) {
            if (rippleAnimator.isRunning())
                rippleAnimator.pause();
            if (fadeAnimator.isRunning())
                fadeAnimator.pause();
        }
    }
}
