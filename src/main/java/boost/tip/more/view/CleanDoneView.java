/*
 * Custom view animating a completion mark. start runs an 800 ms animator that writes progress and
 * invalidates; onDraw turns progress into a partial circle, then a partial check stroke. All sizes
 * follow the smaller side, so the mark stays round in any rectangle.
 */
package boost.tip.more.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "done" mark: a circle drawn round, then a check mark drawn inside it, as progress goes
 * from 0 to 1.
 */
public class CleanDoneView extends View {
    /**
     * Between 0 and 1 while animating; read on every draw.
     */
    public float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path check = new Path();

    public CleanDoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFFFFFFF);
    }

    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Before layout the size is 0; returning avoids a zero-width stroke and a negative radius.
        if (size <= 0) {
            return;
        }
        // Stroke is a twentieth of the side; the radius subtracts it so the stroke stays inside
        // the view. Example: 200 px gives a 10 px stroke and r = 100 - 10 = 90.
        paint.setStrokeWidth(size / 20);
        float r = size / 2 - paint.getStrokeWidth();
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // First half of the progress draws the circle, second half the check mark.
        canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), -90, 360 * Math.min(1f, progress * 2), false, paint);
        if (progress > 0.5f) {
            check.reset();
            // The check's points are fractions of r, so the mark scales with the circle.
            check.moveTo(cx - r * 0.45f, cy);
            check.lineTo(cx - r * 0.1f, cy + r * 0.35f);
            check.lineTo(cx + r * 0.5f, cy - r * 0.3f);
            PathMeasure measure = new PathMeasure(check, false);
            Path part = new Path();
            // Draws the check up to a share of its length. Example: progress 0.75 gives (0.75 -
            // 0.5) * 2 = 0.5, half the stroke.
            measure.getSegment(0, measure.getLength() * (progress - 0.5f) * 2, part, true);
            canvas.drawPath(part, paint);
        }
    }
}
