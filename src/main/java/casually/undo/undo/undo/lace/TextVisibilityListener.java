/*
 * Shows the given text view once its animation ends. Start and repeat are passed to the no-op
 * AnimationCallbacks helpers, and the fragment passed to the constructor is not kept.
 */
package casually.undo.undo.undo.lace;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import lemon.kettle.tea.cup.base.CommonDoneFragment;

public class TextVisibilityListener implements SimpleAnimationListener {
    public final TextView textView;

    public TextVisibilityListener(CommonDoneFragment fragment, TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The text stays in its prior visibility state until the end callback fires.
        this.textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        AnimationCallbacks.dispatchAnimationRepeat(this, animation);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        AnimationCallbacks.dispatchAnimationStart(this, animation);
    }
}
