/*
 * Calls CommonDoneBeforeFragment.showDoneFragment for the held fragment, which lets that call be
 * handed off as a Runnable.
 */
package casually.undo.undo.undo.lace;

import lemon.kettle.tea.cup.base.CommonDoneBeforeFragment;

public class CommonDoneRunnable implements Runnable {
    public final CommonDoneBeforeFragment fragment;

    public CommonDoneRunnable(CommonDoneBeforeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CommonDoneBeforeFragment.showDoneFragment(this.fragment);
    }
}
