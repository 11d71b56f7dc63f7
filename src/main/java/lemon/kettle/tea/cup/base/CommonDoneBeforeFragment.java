/*
 * When shown, it starts DoneView and posts CommonDoneRunnable on the root view after 1500 ms; the
 * static showDoneFragment then asks the host for page 101.
 */
package lemon.kettle.tea.cup.base;

import boost.tip.more.viewpage.AbstractFragment;
import casually.undo.undo.undo.lace.CommonDoneRunnable;
import lemon.kettle.tea.cup.R;
import lemon.kettle.tea.cup.view.DoneView;

/**
 * Page 100: the done check animation, then page 101.
 */
public class CommonDoneBeforeFragment extends AbstractFragment {
    public DoneView doneView;

    @Override
    public int getLayoutId() {
        return R.layout.common_done_before_fragment;
    }

    @Override
    public void initViews() {
        doneView = (DoneView) rootView.findViewById(R.id.done_view);
    }

    @Override
    public void onShow() {
        doneView.start();
        rootView.postDelayed(new CommonDoneRunnable(this), 1500);
    }

    public static void showDoneFragment(CommonDoneBeforeFragment fragment) {
        // The delayed call may land after the fragment has left its activity; without this check
        // onResult could go to a host that is gone, or to no listener.
        if (fragment.isAdded() && fragment.resultListener != null) {
            fragment.resultListener.onResult(null, AbsBussinessActivity.PAGE_DONE, null);
        }
    }
}
