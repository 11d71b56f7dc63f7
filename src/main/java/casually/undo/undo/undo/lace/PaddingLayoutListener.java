/*
 * Global layout listener that waits until the layout has a first child. Then it gives the view
 * 10dp of top padding, converted to pixels by DensityUtils, and unregisters itself.
 */
package casually.undo.undo.undo.lace;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import lace.undo.undo.just.DensityUtils;

import lemon.kettle.tea.cup.base.CommonDoneFragment;

public class PaddingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LinearLayout layout;
    public final View view;

    public PaddingLayoutListener(CommonDoneFragment fragment, LinearLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Until a child exists, every layout pass falls through and the listener stays registered.
        if (this.layout.getChildAt(0) != null) {
            this.view.setPadding(0, DensityUtils.dp2px(10), 0, 0);
            // The listener removes itself from the view's own observer, so removal works only if
            // it was added to that same observer.
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
