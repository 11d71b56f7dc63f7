/*
 * Animates a check mark in two stages, both driven by 0-to-1 animators whose updates go to
 * listener objects given this view. In the first stage a circle is swept from the top. Once
 * secondStage is set, the full circle stays and a tick is traced along a fixed path. start resets
 * the state and runs the first animator. setupSecondStage must run after layout so the tick fits
 * the view's size. onDraw reads secondStage and progress to decide how much of each shape to draw.
 */
package lemon.kettle.tea.cup.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import casually.undo.undo.undo.properly.DoneViewEndListener;
import casually.undo.undo.undo.properly.DoneViewUpdateListener;

/**
 * The done check: first a circle is drawn round, then (second stage) the tick inside it.
 */
public class DoneView extends View {
    /**
     * Picks the drawing mode in onDraw: false draws a partial arc, and true draws the full circle
     * plus part of the tick.
     */
    public boolean secondStage;
    /**
     * Fraction from 0 to 1 of the current stage's shape. For example, 0.25 in the first stage
     * draws a 90-degree arc.
     */
    public float progress;
    public Animator secondStageAnimator;
    public ValueAnimator firstStageAnimator;
    public Paint paint;
    public Path tickPath = new Path();
    public Path drawnPath = new Path();
    /**
     * Null until setupSecondStage runs; onDraw skips the tick while it is null.
     */
    public PathMeasure pathMeasure;

    public DoneView(Context context) {
        this(context, null);
    }

    public DoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFFFFFFF);
        // Stroke width is 6 dp in pixels, so a density of 2 gives 12 px. onDraw also uses this
        // width as the inset.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        firstStageAnimator = ValueAnimator.ofFloat(0f, 1f);
        firstStageAnimator.setDuration(600);
        firstStageAnimator.addUpdateListener(new DoneViewUpdateListener(this));
        // Only the first animator gets an end listener; the second animator has update listeners
        // only.
        firstStageAnimator.addListener(new DoneViewEndListener(this));
        ValueAnimator second = ValueAnimator.ofFloat(0f, 1f);
        second.setDuration(400);
        second.addUpdateListener(new DoneViewUpdateListener(this));
        secondStageAnimator = second;
    }

    public void start() {
        secondStage = false;
        progress = 0;
        firstStageAnimator.start();
    }

    /**
     * The tick's path inside the circle.
     */
    public void setupSecondStage() {
        // Size is read at call time, so calling this before layout gives a zero size and a tick of
        // no length.
        float w = getWidth(), h = getHeight();
        tickPath.reset();
        // Points are fractions of width and height. On a 100x100 view the tick runs from (28,52)
        // down to (44,68) and up to (74,36).
        tickPath.moveTo(w * 0.28f, h * 0.52f);
        tickPath.lineTo(w * 0.44f, h * 0.68f);
        tickPath.lineTo(w * 0.74f, h * 0.36f);
        // forceClosed false keeps the tick open, so its measured length covers the two strokes
        // only.
        pathMeasure = new PathMeasure(tickPath, false);
    }

    /**
     * The tick starts undrawn.
     */
    public void updateSecondStage() {
        // Clearing progress and the drawn path before the second animator runs makes the tick
        // begin empty.
        progress = 0;
        drawnPath.reset();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting the oval by the stroke width keeps the stroke inside the view's bounds.
        float inset = paint.getStrokeWidth();
        RectF oval = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        // The arc starts at -90 degrees, the top, and runs clockwise.
        canvas.drawArc(oval, -90, secondStage ? 360 : 360 * progress, false, paint);
        if (secondStage && pathMeasure != null) {
            drawnPath.reset();
            // getSegment copies the first progress fraction of the tick's length into drawnPath,
            // starting with a move so no stray line joins it.
            pathMeasure.getSegment(0, pathMeasure.getLength() * progress, drawnPath, true);
            canvas.drawPath(drawnPath, paint);
        }
    }
}
