/*
 * Draws a scan dial with a faint full ring, a bright 40-degree sweep turning once every 1.2
 * seconds, a dot for each reported value, and the value with its unit in the centre. startScan
 * clears the dots and starts the endless sweep, and each setValue records the sweep's current
 * position as a dot. When finished is set, onDraw swaps the sweep for an arc that fills from the
 * top while the 500 ms finish animator counts 0 to 100. Repeat, end and finish handling live in
 * separate listener objects given this view.
 */
package lemon.kettle.tea.cup.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import casually.undo.undo.undo.properly.ScannerAnimationDefaults;
import casually.undo.undo.undo.properly.ScannerEndListener;
import casually.undo.undo.undo.properly.ScannerRepeatListener;
import casually.undo.undo.undo.properly.TrashSizeSaveListener;

/**
 * The junk scan dial: a sweep turns while the scan runs and shows the size found so far; a dot
 * marks each value found in the current turn. {@link #stopScan()} ends the sweep; the finish
 * animation then fills the ring, and its end is handed to {@link #scanListener}'s page.
 */
public class ScannerView extends View {
    public ValueAnimator scanAnimator;
    public Animator finishAnimator;
    /**
     * Selects the drawing mode in onDraw. startScan clears it; nothing in this class sets it to
     * true.
     */
    public boolean finished;
    /**
     * Runs from 0 to 100, set by the finish animator. onDraw turns it into a sweep, so 50 draws
     * half the ring.
     */
    public int finishProgress;
    /**
     * Sweep fractions (0 to 1) recorded at each setValue call; onDraw places a dot at each one.
     */
    public List<Float> foundItems = new ArrayList<>();
    /**
     * Cleared on every sweep frame; startScan does not touch it.
     */
    public boolean turnRestarted;
    public OnScanListener scanListener;
    /**
     * Fraction of a turn, 0 to 1, taken from the scan animator.
     */
    public float sweep;
    public float value;
    public String unit = "";
    public Paint ringPaint, sweepPaint, textPaint;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        // The 0x4F alpha makes the background ring translucent. sweepPaint copies its stroke
        // settings and is made opaque.
        ringPaint.setColor(0x4FFFFFFF);
        sweepPaint = new Paint(ringPaint);
        sweepPaint.setColor(0xFFFFFFFF);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(28 * density);

        scanAnimator = ValueAnimator.ofFloat(0f, 1f);
        scanAnimator.setDuration(1200);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame copies the animator's fraction so the sweep arc and new dots follow
                // it.
                sweep = (Float) animation.getAnimatedValue();
                turnRestarted = false;
                invalidate();
            }
        });
        // Both listeners get this view so they can react to the sweep's repeats and its end.
        scanAnimator.addListener(new ScannerRepeatListener(this));
        scanAnimator.addListener(new ScannerEndListener(this));

        // An int animator, so finishProgress steps through whole percentages.
        ValueAnimator finish = ValueAnimator.ofInt(0, 100);
        finish.setDuration(500);
        finish.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                finishProgress = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        finish.addListener(new TrashSizeSaveListener(this));
        finishAnimator = finish;
    }

    public void startScan() {
        finished = false;
        // The dots are cleared before starting, so a rescan shows no positions from the previous
        // run.
        foundItems.clear();
        scanAnimator.start();
    }

    public void stopScan() {
        // Unlike cancel, end sets the sweep to its final value of 1 before the listeners get
        // onAnimationEnd.
        scanAnimator.end();
    }

    /**
     * Size found so far, in the given unit.
     */
    public void setValue(float value, String unit) {
        this.value = value;
        this.unit = unit;
        // Each report adds a dot at the sweep's current fraction. For example, a report at sweep
        // 0.5 puts a dot at the bottom of the ring.
        foundItems.add(sweep);
        invalidate();
    }

    /**
     * Total size of the finished scan, in the given unit.
     */
    public void setSize(float size, String unit) {
        // Delegates to setValue, so the final size also adds a dot and replaces the shown value.
        setValue(size, unit);
    }

    /**
     * Returns the last value set, in whatever unit came with it.
     */
    public float getTrashSize() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = ringPaint.getStrokeWidth();
        RectF oval = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        // The translucent background ring is drawn as a full circle under both modes.
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        if (finished) {
            // Dividing by 100f keeps a float: 25 gives a 90-degree arc from the top.
            canvas.drawArc(oval, -90, 360 * finishProgress / 100f, false, sweepPaint);
        } else {
            // The sweep arc is 40 degrees long and starts at the sweep's position, measured from
            // the top.
            canvas.drawArc(oval, 360 * sweep - 90, 40, false, sweepPaint);
            for (Float angle : foundItems) {
                double rad = Math.toRadians(360 * angle - 90);
                // Each dot sits on the ring at its recorded angle, with a radius equal to the
                // stroke width.
                canvas.drawCircle((float) (oval.centerX() + Math.cos(rad) * oval.width() / 2),
                        (float) (oval.centerY() + Math.sin(rad) * oval.height() / 2), inset, sweepPaint);
            }
        }
        // Locale.US keeps a dot as the decimal sign. For example, 12.345 with MB renders as 12.3
        // MB.
        canvas.drawText(String.format(Locale.US, "%.1f %s", value, unit), getWidth() / 2f,
                getHeight() / 2f, textPaint);
    }

    /**
     * The page that waits for the scan animation.
     */
    public interface OnScanListener {
    }

    /**
     * The default methods forward start, repeat and cancel to ScannerAnimationDefaults, so an
     * implementer only has to write onAnimationEnd.
     */
    public interface ScanAnimatorListener extends Animator.AnimatorListener {
        @Override
        default void onAnimationStart(Animator animation) {
            ScannerAnimationDefaults.dispatchStart(this, animation);
        }

        @Override
        default void onAnimationRepeat(Animator animation) {
            ScannerAnimationDefaults.dispatchRepeat(this, animation);
        }

        @Override
        default void onAnimationCancel(Animator animation) {
            ScannerAnimationDefaults.dispatchCancel(this, animation);
        }
    }
}
