/*
 * Spawns the icons that fly into the center target, one every 100 ms. run first stores the target
 * view's center in the fragment, where IconFlyListener reads it, so run has to come after the
 * target is laid out. It then posts a task to fragment.handler. That task adds one invisible icon
 * on a circle around memClockImg, at a random angle and fragment.radius, hands the icon to an
 * IconFlyListener, decrements fragment.remaining and reposts itself.
 */
package casually.undo.undo.undo.apparently;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.clean_cpu.CPUCoolScanFragment;

public class IconFlyStarter implements Runnable {
    public final CPUCoolScanFragment fragment;
    public final ArrayList<Drawable> drawables;

    public IconFlyStarter(CPUCoolScanFragment fragment, ArrayList<Drawable> drawables) {
        this.fragment = fragment;
        this.drawables = drawables;
    }

    @Override
    public void run() {
        //获取目标视图中心点，以便计算出图标飞行目标位置
        int clockLeft = fragment.target.getLeft();
        fragment.centerX = clockLeft + fragment.target.getWidth() / 2;
        int clockTop = fragment.target.getTop();
        fragment.centerY = clockTop + fragment.target.getHeight() / 2;

        //开始加载图标
        fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                Activity activity = fragment.getActivity();
                // Returning here ends the chain once the activity is gone or closing, because no
                // further post is made.
                if (activity == null
                        || activity.isFinishing()
                        || activity.isDestroyed()) {
                    return;
                }

                if (fragment.remaining <= 0)
                    return;
                // Icons are taken from the end of the list. With remaining at 3, the ticks use
                // indexes 2, 1 and 0 at about 0, 100 and 200 ms, then stop at 0. remaining must
                // not exceed drawables.size().
                Drawable drawable = drawables.get(fragment.remaining - 1);
                int degrees = fragment.random.nextInt(360);
                ImageView img = new ImageView(fragment.getActivity());
                img.setImageDrawable(drawable);
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(fragment.iconSize, fragment.iconSize);
                params.circleConstraint = R.id.memClockImg;
                params.circleAngle = degrees;
                params.circleRadius = fragment.radius;

                img.setLayoutParams(params);
                img.setVisibility(View.INVISIBLE);
                fragment.container.addView(img);
                img.getViewTreeObserver().addOnGlobalLayoutListener(new IconFlyListener(fragment, img));

                fragment.remaining--;
                fragment.handler.postDelayed(this, 100);
            }
        });
    }
}
