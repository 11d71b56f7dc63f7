/*
 * Gives AdEventListener the done-screen placement: which native ad layout to inflate and the top
 * margin, e.g. 50 px at density 2.
 */
package casually.undo.undo.undo.lace;

import lace.undo.undo.half.AdEventListener;
import lace.undo.undo.just.DensityUtils;

import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.base.CommonDoneFragment;

/**
 * Ad placement for the done screen, with its layout and a 25 dp top margin.
 */
public class DoneAdListener extends AdEventListener {

    @Override
    public int getLayoutId() {
        return R.layout.done_native_ad;
    }

    public DoneAdListener(CommonDoneFragment fragment) {
    }

    @Override
    public int getTopMargin() {
        // The margin is given in dp and converted to pixels for the screen density.
        return DensityUtils.dp2px(25);
    }
}
